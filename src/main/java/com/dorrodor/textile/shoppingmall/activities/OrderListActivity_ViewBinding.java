/*
 * Binds OrderListActivity's tab layout and pager by id, loads the tab names from the string array
 * resource, and wires the search label's click to onViewClicked. The click goes through a
 * debouncing listener that drops rapid repeat taps. The clickable view is kept so that unbind can
 * remove its listener. Unbind also nulls the two view fields but leaves the tab names, and a
 * second unbind throws.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.content.Context;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrodor.textile.shoppingmall.R;
import com.jalrator.android.framework.ui.viewpager.ZTabLayout;
import com.jalrator.android.framework.ui.viewpager.ZViewPager;

public class OrderListActivity_ViewBinding implements Unbinder {
    private OrderListActivity target;

    private View tvSearch;

    public OrderListActivity_ViewBinding(OrderListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public OrderListActivity_ViewBinding(final OrderListActivity target, View source) {
        this.target = target;

        target.tabView = Utils.findRequiredViewAsType(source, R.id.tab_view, "field 'tabView'", ZTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ZViewPager.class);
        // Required lookup: a missing view throws here, with a message naming the method that needs
        // it.
        View view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
        tvSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });

        Context context = source.getContext();
        target.orderListTabNames = context.getResources().getStringArray(R.array.order_list_tabs);
    }

    @Override
    public void unbind() {
        OrderListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabView = null;
        target.viewPager = null;

        tvSearch.setOnClickListener(null);
        tvSearch = null;
    }
}
