/*
 * Supplies the cart tab module. It builds a ShoppingCartModuleView, keeps a reference to it and
 * tells it the page is shown on each resume. The icon depends on Config.channelId.
 */
package com.dorrodor.textile.shoppingmall.module;

import android.content.Context;
import android.view.View;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.ShoppingMallRouter;
import com.dorrodor.textile.shoppingmall.view.cart.newview.ShoppingCartModuleView;
import com.jalrator.textile.common.config.Config;
import com.jalrator.textile.common.module.Module;

public class ShoppingCartModule extends Module {

    /**
     * Null until createView runs; onResume relies on this reference.
     */
    private ShoppingCartModuleView moduleView;

    /**
     * Static hook that only initialises ShoppingMallRouter; the home and shop cart modules make
     * the same call.
     */
    public static void globalInit() {
        ShoppingMallRouter.init();
    }

    @Override
    protected View createView(final Context context) {
        moduleView = new ShoppingCartModuleView(context);
        return moduleView;
    }

    @Override
    public int getIcon() {

        // A null channelId, or any id other than 1 to 4 or 6, yields the default cart selector.
        if ("1".equals(Config.channelId)) {
            return R.drawable.selector_tab_cart_color1;
        } else if ("2".equals(Config.channelId)) {
            return R.drawable.selector_tab_cart_color2;
        } else if ("3".equals(Config.channelId)) {
            return R.drawable.selector_tab_cart_color3;
        } else if ("4".equals(Config.channelId)) {
            return R.drawable.selector_tab_cart_color4;
        } else if ("6".equals(Config.channelId)) {
            return R.drawable.selector_tab_cart_color6;
        }

        return R.drawable.selector_tab_cart;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A resume that arrives before createView has run skips the page-show call.
        if(moduleView != null) {
            moduleView.onPageShow();
        }
    }

    @Override
    public String getName() {
        return "购物车";
    }


}
