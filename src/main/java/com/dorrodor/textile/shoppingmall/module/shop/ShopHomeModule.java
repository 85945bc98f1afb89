/*
 * Supplies a home tab module backed by ShopHomeView, with a fixed shop home selector icon and
 * label; it overrides no lifecycle callbacks.
 */
package com.dorrodor.textile.shoppingmall.module.shop;

import android.content.Context;
import android.view.View;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.view.shop.ShopHomeView;
import com.jalrator.textile.common.module.Module;

public class ShopHomeModule extends Module {

    @Override
    protected View createView(final Context context) {
        return new ShopHomeView(context);
    }

    @Override
    public int getIcon() {
        // The selector does not vary with the channel id.
        return R.drawable.selector_shop_tab_home;
    }

    @Override
    public String getName() {
        return "首页";
    }
}
