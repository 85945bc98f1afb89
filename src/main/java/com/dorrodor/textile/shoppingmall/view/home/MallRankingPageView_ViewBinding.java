/*
 * Assigns MallRankingPageView's three bound fields from views found under a source view, and
 * clears them again in unbind. Each lookup is required and type-checked, so a layout that lacks
 * one of these ids, or holds a view of another type there, fails when the binding is created.
 */
package com.dorrodor.textile.shoppingmall.view.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrodor.textile.shoppingmall.R;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;

public class MallRankingPageView_ViewBinding implements Unbinder {
    private MallRankingPageView target;

    public MallRankingPageView_ViewBinding(MallRankingPageView target) {
        // The target view itself is the search root, which is the form ButterKnife.bind(this)
        // uses.
        this(target, target);
    }

    public MallRankingPageView_ViewBinding(MallRankingPageView target, View source) {
        this.target = target;

        target.tvItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_title, "field 'tvItemTitle'", TextView.class);
        target.tvItemSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_sub_title, "field 'tvItemSubTitle'", TextView.class);
        target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", ZRecyclerView.class);
    }

    @Override
    public void unbind() {
        MallRankingPageView target = this.target;
        // unbind may run only once per binding; the first call nulls target, so any later call
        // throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvItemTitle = null;
        target.tvItemSubTitle = null;
        target.rvGoods = null;
    }
}
