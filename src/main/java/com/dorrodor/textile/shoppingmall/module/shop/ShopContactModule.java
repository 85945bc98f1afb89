/*
 * Supplies a contact tab module backed by ShopContactMainView, with a fixed contact selector icon
 * and a fixed label.
 */
package com.dorrodor.textile.shoppingmall.module.shop;

import android.content.Context;
import android.view.View;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.view.shop.ShopContactMainView;
import com.jalrator.textile.common.module.Module;

public class ShopContactModule extends Module {

    @Override
    protected View createView(Context context) {
        return new ShopContactMainView(context);
    }

    @Override
    public int getIcon() {
        // The same selector is returned whatever the channel id.
        return R.drawable.selector_shop_tab_contact;
    }

    @Override
    public String getName() {
        return "联系我们";
    }
}
