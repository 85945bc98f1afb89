/*
 * Supplies a home tab module backed by LaiAoHomeView, using the default home selector whatever the
 * channel, and a fixed label.
 */
package com.dorrodor.textile.shoppingmall.module.shop;

import android.content.Context;
import android.view.View;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.view.shop.laiao.LaiAoHomeView;
import com.jalrator.textile.common.module.Module;

public class LaiAoHomeModule extends Module {

    @Override
    protected View createView(final Context context) {
        return new LaiAoHomeView(context);
    }

    @Override
    public int getIcon() {
        // Unlike ShoppingHomeModule, no Config.channelId check picks a colour variant here.
        return R.drawable.selector_tab_home;
    }

    @Override
    public String getName() {
        return "首页";
    }
}
