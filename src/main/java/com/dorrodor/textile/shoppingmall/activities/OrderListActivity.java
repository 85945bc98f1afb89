/*
 * Shows the user's orders as tabbed pages, one OrderListView per name in the order_list_tabs
 * array, with a search button that opens a filter dialog. The start tab comes from an optional
 * string extra. onCreate initialises the chat SDK first, then sets the pager adapter before
 * attaching the tab layout and selecting the start page.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sobot.chat.ZCSobotApi;
import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.view.order.list.OrderFilterDialog;
import com.dorrodor.textile.shoppingmall.view.order.list.OrderListView;
import com.jalrator.android.framework.ui.viewpager.BasePagerAdapter;
import com.jalrator.android.framework.ui.viewpager.ZTabLayout;
import com.jalrator.android.framework.ui.viewpager.ZViewPager;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.NumberUtil;
import com.jalrator.textile.common.activity.MoreMenuTitleBarActivity;

public class OrderListActivity extends MoreMenuTitleBarActivity {

    @BindView(R.id.tab_view)
    ZTabLayout tabView;
    @BindView(R.id.view_pager)
    ZViewPager viewPager;
    @BindArray(R.array.order_list_tabs)
    String[] orderListTabNames;

    /**
     * Public, non-final keys so that callers can add the extras; getIntent itself adds none.
     */
    public static String KEY_ORDER_STATE = "params_orderstate";
    public static String KEY_PAGE_TYPE = "params_pagetype";
    /**
     * Starting tab, parsed from a String extra such as "2"; it is 0 when the extra is absent.
     */
    private int index = 0;
    private OrderFilterDialog filterDialog;

    public static Intent getIntent(Context context) {
        return new Intent(context, OrderListActivity.class);
    }

    @Override
    protected void initDataFromIntent(Intent intent) {
        index = NumberUtil.parseInt(intent.getStringExtra(KEY_ORDER_STATE), 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_list);
        ButterKnife.bind(this);
        setTitle(getString(R.string.title_my_order_list));
        showTitleBarDivider(false);
        // The chat SDK is initialised here, before any page is built.
        ZCSobotApi.initSobotSDK(this, "YOUR_SOBOT_APP_KEY", "");
        initViewPager();
        initTabLayout();
        // Runs after the adapter is set, so the index refers to an existing page; an index of 2
        // opens the page for the third tab name.
        viewPager.setCurrentItem(index);
        filterDialog = new OrderFilterDialog(this);
    }

    private void initViewPager() {
        // The page count and titles both come from the tab-name array, so adding a name to it adds
        // a page.
        viewPager.setAdapter(new BasePagerAdapter() {
            @Override
            public int getCount() {
                return orderListTabNames.length;
            }


            @Override
            public CharSequence getPageTitle(int position) {
                return orderListTabNames[position];
            }

            @Override
            protected View getView(Context context, int position) {
                // Each page is given its position, which is how one view class shows a different
                // order list on each tab.
                OrderListView orderListView = new OrderListView(context);
                orderListView.setPosition(position);
                return orderListView;
            }
        });
    }

    private void initTabLayout() {
        // The indicator width is 50 dp, converted to pixels for the screen density.
        tabView.setIndicatorWidth(DensityUtil.dip2px(this, 50));
        tabView.setSelectIndicatorColor(getResources().getColor(R.color.common_orange));
        // Tabs are plain centred 14 sp labels: grey when normal, orange when selected, with the
        // text taken from the page title.
        tabView.setTabProvider(new ZTabLayout.BqTabProvider() {

            @Override
            public View createTab(Context context, int i) {
                TextView textView = new TextView(context);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                textView.setGravity(Gravity.CENTER);
                return textView;
            }

            @Override
            public void setNormalState(View view, int i) {
                ((TextView) view).setTextColor(getResources().getColor(R.color.common_text_gray));
            }

            @Override
            public void setSelectState(View view, int i) {
                ((TextView) view).setTextColor(getResources().getColor(R.color.common_orange));
            }

            @Override
            public void setTitle(View view, int i, CharSequence charSequence) {
                ((TextView) view).setText(charSequence);
            }
        });
        tabView.setupWithViewPage(viewPager);
    }

    @Override
    protected void doRestoreInstanceState(Bundle savedInstanceState) {

    }

    @Override
    protected void doSaveInstanceState(Bundle outState) {

    }

    /**
     * The filter dialog is created at the end of onCreate, so it exists before any click can
     * arrive.
     */
    @OnClick(R.id.tv_search)
    public void onViewClicked() {
        filterDialog.show();
    }
}
