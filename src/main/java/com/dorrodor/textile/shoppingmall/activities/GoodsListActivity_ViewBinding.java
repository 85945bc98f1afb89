/*
 * Connects GoodsListActivity's annotated fields to views in its layout and routes taps on five
 * views to its click methods. The one-argument constructor looks views up in the window's decor
 * view, so it only works after setContentView. Each findRequired call fails if the id is missing
 * or the view has the wrong type. Every clickable view is kept in a field so unbind can detach its
 * listener and drop the reference.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.view.goods.list.GoodsFilterListView;
import com.dorrodor.textile.shoppingmall.view.goods.list.GoodsListView;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.textile.common.ui.EditTextWithDelete;

public class GoodsListActivity_ViewBinding implements Unbinder {
    private GoodsListActivity target;

    private View view2131363030;
    private View view2131365228;
    private View view2131363634;
    private View view2131365251;
    private View view2131365347;

    /**
     * Uses the whole window as the search root, so the layout must already be set.
     */
    public GoodsListActivity_ViewBinding(GoodsListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GoodsListActivity_ViewBinding(final GoodsListActivity target, View source) {
        this.target = target;

        View view;
        target.searchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'searchEdit'", EditTextWithDelete.class);
        target.rvGoodsList = Utils.findRequiredViewAsType(source, R.id.rv_goods_list, "field 'rvGoodsList'", GoodsListView.class);
        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
        target.filterView = Utils.findRequiredViewAsType(source, R.id.filter_View, "field 'filterView'", GoodsFilterListView.class);
        target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
        // iv_search_image is both a bound field and a click source, so it is looked up once and
        // then cast to ZImageView.
        view = Utils.findRequiredView(source, R.id.iv_search_image, "field 'ivSearchImage' and method 'onViewClicked'");
        target.ivSearchImage = Utils.castView(view, R.id.iv_search_image, "field 'ivSearchImage'", ZImageView.class);
        view2131363030 = view;
        // DebouncingOnClickListener drops taps that follow each other too quickly, so one tap does
        // not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvSearchImageTip = Utils.findRequiredViewAsType(source, R.id.tv_search_image_tip, "field 'tvSearchImageTip'", TextView.class);
        // Only the click is bound for iv_search. No field holds it in the activity.
        view = Utils.findRequiredView(source, R.id.iv_search, "method 'onSearchViewClick'");
        view2131365228 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSearchViewClick();
            }
        });
        // iv_back, iv_show_type and tv_sure all call the same onViewClicked, which dispatches on
        // the view id.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view2131363634 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_show_type, "method 'onViewClicked'");
        view2131365251 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
        view2131365347 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        GoodsListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the activity's view references so the views are no longer reachable from it.
        target.searchEdit = null;
        target.rvGoodsList = null;
        target.drawerLayout = null;
        target.filterView = null;
        target.llSearch = null;
        target.ivSearchImage = null;
        target.tvSearchImageTip = null;

        // Detaches each click listener, which removes the listener's reference to the activity.
        view2131363030.setOnClickListener(null);
        view2131363030 = null;
        view2131365228.setOnClickListener(null);
        view2131365228 = null;
        view2131363634.setOnClickListener(null);
        view2131363634 = null;
        view2131365251.setOnClickListener(null);
        view2131365251 = null;
        view2131365347.setOnClickListener(null);
        view2131365347 = null;
    }
}
