/*
 * Attaches AllGoodsView's two list fields to views found by id in a source view, failing with a
 * descriptive error if a view is missing or of the wrong type. unbind nulls both fields and works
 * only once; a second call throws IllegalStateException.
 */
package com.dorrodor.textile.shoppingmall.view.store.detail;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrodor.textile.shoppingmall.R;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;

public class AllGoodsView_ViewBinding implements Unbinder {
    private AllGoodsView target;

    public AllGoodsView_ViewBinding(AllGoodsView target) {
        // With no separate source, the target view itself is the tree searched for the ids.
        this(target, target);
    }

    public AllGoodsView_ViewBinding(AllGoodsView target, View source) {
        this.target = target;

        target.rvCategory = Utils.findRequiredViewAsType(source, R.id.rv_category, "field 'rvCategory'", ZRecyclerView.class);
        target.rvGoodsList = Utils.findRequiredViewAsType(source, R.id.rv_goods_list, "field 'rvGoodsList'", StoreGoodsListView.class);
    }

    @Override
    public void unbind() {
        AllGoodsView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvCategory = null;
        target.rvGoodsList = null;
    }
}
