/*
 * Supplies a tab module whose view is a full-screen GoodsCategoryViewNew, whose icon selector
 * depends on the global Config.channelId, and whose label is a fixed string.
 */
package com.dorrodor.textile.shoppingmall.module;

import android.content.Context;
import android.view.View;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.view.goods.categorynew.GoodsCategoryViewNew;
import com.jalrator.textile.common.config.Config;
import com.jalrator.textile.common.module.Module;

public class GoodsCategoryModule extends Module {


    @Override
    protected View createView(final Context context) {
        GoodsCategoryViewNew gcvn = new GoodsCategoryViewNew(context);
        gcvn.setFullScreen(true);
        return gcvn;

    }

    @Override
    public int getIcon() {

        // The constant is compared first, so a null channelId falls through to the default
        // selector. Channel ids 1 to 4 and 6 each get their own selector, and any other value, 5
        // included, gets the plain one.
        if ("1".equals(Config.channelId)) {
            return R.drawable.selector_shop_tab_class_color1;
        } else if ("2".equals(Config.channelId)) {
            return R.drawable.selector_shop_tab_class_color2;
        } else if ("3".equals(Config.channelId)) {
            return R.drawable.selector_shop_tab_class_color3;
        } else if ("4".equals(Config.channelId)) {
            return R.drawable.selector_shop_tab_class_color4;
        } else if ("6".equals(Config.channelId)) {
            return R.drawable.selector_shop_tab_class_color6;
        }
        return R.drawable.selector_shop_tab_class;
    }

    @Override
    public String getName() {
        return "分类";
    }

}
