/*
 * Finds HomeRecommendItemView's title text, title row and goods grid by id in a source view, and
 * routes clicks on the title row through a debouncing listener to onViewClicked. unbind nulls the
 * three fields and removes that listener. It works only once; a second call throws
 * IllegalStateException.
 */
package com.dorrodor.textile.shoppingmall.view.store.detail;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrodor.textile.shoppingmall.R;
import com.jalrator.textile.common.ui.MGridView;

public class HomeRecommendItemView_ViewBinding implements Unbinder {
    private HomeRecommendItemView target;

    /**
     * Holds the title row on its own so its click listener can still be removed in unbind after
     * the target's field is nulled.
     */
    private View titleLayoutView;

    public HomeRecommendItemView_ViewBinding(HomeRecommendItemView target) {
        this(target, target);
    }

    public HomeRecommendItemView_ViewBinding(final HomeRecommendItemView target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        // One lookup serves both the titleLayout field and the click wiring; the message names
        // both uses for the error if the view is missing.
        View view = Utils.findRequiredView(source, R.id.title_layout, "field 'titleLayout' and method 'onViewClicked'");
        target.titleLayout = Utils.castView(view, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
        titleLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.gvGoodsList = Utils.findRequiredViewAsType(source, R.id.gv_goods_list, "field 'gvGoodsList'", MGridView.class);
    }

    @Override
    public void unbind() {
        HomeRecommendItemView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.titleLayout = null;
        target.gvGoodsList = null;

        // Clearing the listener drops the row's reference to the target, which the click callback
        // would otherwise keep alive.
        titleLayoutView.setOnClickListener(null);
        titleLayoutView = null;
    }
}
