/*
 * Supplies a category tab module backed by ShopCategoryMainView; unlike GoodsCategoryModule, it
 * does not set full screen or vary the icon by channel.
 */
package com.dorrodor.textile.shoppingmall.module.shop;

import android.content.Context;
import android.view.View;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.view.shop.ShopCategoryMainView;
import com.jalrator.textile.common.module.Module;

public class ShopGoodsCategoryModule extends Module {

    @Override
    protected View createView(Context context) {
        return new ShopCategoryMainView(context);
    }

    @Override
    public int getIcon() {
        // This is the same selector that GoodsCategoryModule falls back to for unmatched channel
        // ids.
        return R.drawable.selector_shop_tab_class;
    }

    @Override
    public String getName() {
        return "分类";
    }
}
