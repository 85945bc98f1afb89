/*
 * Supplies the home tab module backed by a ShoppingMallView. It passes pause and resume on to that
 * view as page hide and page show whenever the view implements Page. The icon follows
 * Config.channelId and the label is fixed.
 */
package com.dorrodor.textile.shoppingmall.module;

import android.content.Context;
import android.view.View;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.ShoppingMallRouter;
import com.dorrodor.textile.shoppingmall.view.home.ShoppingMallView;
import com.jalrator.android.framework.ui.viewpager.Page;
import com.jalrator.textile.common.config.Config;
import com.jalrator.textile.common.module.Module;

public class ShoppingHomeModule extends Module {

    /**
     * Only initialises ShoppingMallRouter, like the matching hook in the cart module.
     */
    public static void globalInit() {
        ShoppingMallRouter.init();
    }

    @Override
    protected View createView(final Context context) {
        return new ShoppingMallView(context);
    }

    @Override
    public int getIcon() {
        // Ids 1 to 4 and 6 pick a colour variant; a null id or any other id picks the default home
        // selector.
        if ("1".equals(Config.channelId)) {
            return R.drawable.selector_tab_home_color1;
        } else if ("2".equals(Config.channelId)) {
            return R.drawable.selector_tab_home_color2;
        } else if ("3".equals(Config.channelId)) {
            return R.drawable.selector_tab_home_color3;
        } else if ("4".equals(Config.channelId)) {
            return R.drawable.selector_tab_home_color4;
        } else if ("6".equals(Config.channelId)) {
            return R.drawable.selector_tab_home_color6;
        }
        return R.drawable.selector_tab_home;
    }

    @Override
    public void onPause() {
        super.onPause();
        View view = getModuleView();
        // The instanceof test is false for a null view, so a pause that comes before the view
        // exists does nothing.
        if (getModuleView() instanceof Page){
            ((Page)view).onPageHide();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        View view = getModuleView();
        // Mirrors onPause, so each page hide is matched by a page show when the module resumes.
        if (getModuleView() instanceof Page){
            ((Page)view).onPageShow();
        }
    }

    @Override
    public String getName() {
        return "首页";
    }
}
