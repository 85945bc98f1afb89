/*
 * Shows the member's refunds with one RefundListView as the whole content, which starts loading as
 * soon as the screen is created; nothing is read from the intent or saved.
 */
package com.dorrodor.textile.user.activities;

import android.content.Intent;
import android.os.Bundle;

import com.dorrodor.textile.user.view.refund.RefundListView;
import com.jalrator.textile.common.activity.TitleBarActivity;

/**
 * The member's refunds, page by page.
 */
public class RefundListActivity extends TitleBarActivity {

    @Override
    protected void doRestoreInstanceState(Bundle savedInstanceState) {
    }

    @Override
    protected void doSaveInstanceState(Bundle outState) {
    }

    @Override
    protected void initDataFromIntent(Intent intent) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RefundListView listView = new RefundListView(this);
        setContentView(listView);
        setTitle("退款/售后");
        // Loading starts after the list has been set as the content view.
        listView.startLoad();
    }
}
