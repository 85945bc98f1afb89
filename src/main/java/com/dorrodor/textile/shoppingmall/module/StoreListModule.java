/*
 * Supplies the store tab module backed by a StoreSearchPageNew view, with a fixed label and an
 * icon selector chosen from Config.channelId.
 */
package com.dorrodor.textile.shoppingmall.module;

import android.content.Context;
import android.view.View;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.view.storenew.StoreSearchPageNew;
import com.jalrator.textile.common.config.Config;
import com.jalrator.textile.common.module.Module;

public class StoreListModule extends Module {

    @Override
    protected View createView(final Context context) {
        return new StoreSearchPageNew(context);
    }

    @Override
    public int getIcon() {
        // Each test compares a string constant against the id, so a null channelId causes no
        // exception and falls back to the default store selector, as does any id outside 1 to 4
        // and 6.
        if ("1".equals(Config.channelId)) {
            return R.drawable.selector_tab_store_color1;
        } else if ("2".equals(Config.channelId)) {
            return R.drawable.selector_tab_store_color2;
        } else if ("3".equals(Config.channelId)) {
            return R.drawable.selector_tab_store_color3;
        } else if ("4".equals(Config.channelId)) {
            return R.drawable.selector_tab_store_color4;
        } else if ("6".equals(Config.channelId)) {
            return R.drawable.selector_tab_store_color6;
        }
        return R.drawable.selector_tab_store;
    }

    @Override
    public String getName() {
        return "厂家";
    }
}
