/*
 * Supplies a cart tab module that builds a NewShoppingCartView, keeps it in a field and calls its
 * onPageShow on each resume. The router hook and label match those of ShoppingCartModule.
 */
package com.dorrodor.textile.shoppingmall.module.shop;

import android.content.Context;
import android.view.View;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.ShoppingMallRouter;
import com.dorrodor.textile.shoppingmall.view.cart.newview.NewShoppingCartView;
import com.jalrator.textile.common.module.Module;

public class ShopShoppingCartModule extends Module {

    private NewShoppingCartView cartView;

    public static void globalInit() {
        ShoppingMallRouter.init();
    }

    @Override
    protected View createView(Context context) {
        cartView = new NewShoppingCartView(context);
        return cartView;
    }

    @Override
    public int getIcon() {
        return R.drawable.selector_shop_tab_cart;
    }

    @Override
    public void onResume() {
        super.onResume();
        // cartView is assigned only in createView, so this call expects createView to have run
        // before the first resume.
        cartView.onPageShow();
    }

    @Override
    public String getName() {
        return "购物车";
    }
}
