/*
 * Provides a tab module titled 我的 whose view is a MineView. globalInit calls UserRouter.init. The
 * tab icon is chosen from the configured channel id.
 */
package com.dorrodor.textile.user.module;

import android.content.Context;
import android.view.View;

import com.dorrodor.textile.user.R;
import com.dorrodor.textile.user.UserRouter;
import com.dorrodor.textile.user.view.mine.MineView;
import com.jalrator.textile.common.config.Config;
import com.jalrator.textile.common.module.Module;

public class Mine extends Module {

    public static void globalInit(){
        UserRouter.init();
    }

    @Override
    public String getName() {
        return "我的";
    }

    @Override
    protected View createView(Context context) {
        return new MineView(context);
    }

    @Override
    public int getIcon() {
        // Channel ids 1, 2, 3, 4 and 6 each have their own selector. Any other value, including 5
        // or a null channelId, falls back to selector_tab_mine, since "1".equals(null) is false.
        if ("1".equals(Config.channelId)) {
            return R.drawable.selector_tab_mine_color1;
        } else if ("2".equals(Config.channelId)) {
            return R.drawable.selector_tab_mine_color2;
        } else if ("3".equals(Config.channelId)) {
            return R.drawable.selector_tab_mine_color3;
        } else if ("4".equals(Config.channelId)) {
            return R.drawable.selector_tab_mine_color4;
        }else if ("6".equals(Config.channelId)) {
            return R.drawable.selector_tab_mine_color6;
        }
        return R.drawable.selector_tab_mine;
    }
}
