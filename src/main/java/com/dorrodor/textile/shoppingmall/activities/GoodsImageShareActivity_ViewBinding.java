/*
 * Connects GoodsImageShareActivity to its layout: it finds the counter text view and the image
 * list inside a source view, stores them in the activity's fields, and routes clicks on the
 * counter, download and share views to onViewClicked. References to the three clickable views are
 * kept so unbind can detach their listeners and clear the activity's fields.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.view.goods.ShareImageListView;

public class GoodsImageShareActivity_ViewBinding implements Unbinder {
    private GoodsImageShareActivity target;

    private View selectedNumView;
    private View downloadView;
    private View shareView;

    public GoodsImageShareActivity_ViewBinding(GoodsImageShareActivity target) {
        // Without an explicit source view, lookups start from the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public GoodsImageShareActivity_ViewBinding(final GoodsImageShareActivity target,
                                               View source) {
        this.target = target;

        View view;
        // A missing view makes this throw; the description string names the field and method in
        // that error.
        view = Utils.findRequiredView(source, R.id.tv_selected_num, "field 'tvSelectedNum' and method 'onViewClicked'");
        target.tvSelectedNum = Utils.castView(view, R.id.tv_selected_num, "field 'tvSelectedNum'", TextView.class);
        // Kept only so unbind can remove the listener later.
        selectedNumView = view;
        // DebouncingOnClickListener drops a click that comes right after another one, so a quick
        // double tap does not start two downloads or dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", ShareImageListView.class);
        view = Utils.findRequiredView(source, R.id.tv_dowload, "method 'onViewClicked'");
        downloadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_share, "method 'onViewClicked'");
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        GoodsImageShareActivity target = this.target;
        // A second unbind throws instead of failing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the field resets, so the state check above catches any
        // later call.
        this.target = null;

        target.tvSelectedNum = null;
        target.rvData = null;

        // Listeners are detached so the views no longer hold references back to the activity.
        selectedNumView.setOnClickListener(null);
        selectedNumView = null;
        downloadView.setOnClickListener(null);
        downloadView = null;
        shareView.setOnClickListener(null);
        shareView = null;
    }
}
