/*
 * Binds the activity's goodsCategoryView field to the view with id goods_category_view, failing if
 * that view is missing or of another type, and clears the field again in unbind.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.view.goods.categorynew.GoodsCategoryViewNew;

public class GoodsCategoryActivity_ViewBinding implements Unbinder {
    private GoodsCategoryActivity target;

    public GoodsCategoryActivity_ViewBinding(GoodsCategoryActivity target) {
        // Without a separate root, views are looked up from the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public GoodsCategoryActivity_ViewBinding(GoodsCategoryActivity target, View source) {
        this.target = target;

        target.goodsCategoryView = Utils.findRequiredViewAsType(source, R.id.goods_category_view, "field 'goodsCategoryView'", GoodsCategoryViewNew.class);
    }

    @Override
    public void unbind() {
        GoodsCategoryActivity target = this.target;
        // A second unbind throws, because the first one drops the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.goodsCategoryView = null;
    }
}
