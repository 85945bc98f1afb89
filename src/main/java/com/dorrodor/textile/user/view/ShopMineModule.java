/*
 * Module for the "Mine" tab: its view is a new MineView, its icon is the mine tab selector and its
 * name is 我的.
 */
package com.dorrodor.textile.user.view;

import android.content.Context;
import android.view.View;

import com.dorrodor.textile.user.R;
import com.dorrodor.textile.user.UserRouter;
import com.dorrodor.textile.user.view.mine.MineView;
import com.jalrator.textile.common.module.Module;

public class ShopMineModule extends Module {

    @Override
    protected View createView(Context context) {
        return new MineView(context);
    }

    @Override
    public int getIcon() {
        return R.drawable.selector_shop_tab_mine;
    }

    @Override
    public String getName() {
        return "我的";
    }

    /**
     * Static setup hook that only calls UserRouter.init.
     */
    public static void globalInit() {
        UserRouter.init();
    }
}
