/*
 * Provides the same 我的 tab as Mine, with a MineView and the same UserRouter.init in globalInit.
 * The difference is one fixed shop icon that ignores the channel id.
 */
package com.dorrodor.textile.user.module;

import android.content.Context;
import android.view.View;

import com.dorrodor.textile.user.R;
import com.dorrodor.textile.user.UserRouter;
import com.dorrodor.textile.user.view.mine.MineView;
import com.jalrator.textile.common.module.Module;

public class ShopMineModule extends Module {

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
        return R.drawable.selector_shop_tab_mine;
    }
}
