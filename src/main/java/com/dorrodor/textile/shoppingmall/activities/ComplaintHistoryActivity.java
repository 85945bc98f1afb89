/*
 * Shows a complaint history list: after the layout is set and views are bound, it tells the list
 * view to start loading and sets the title.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.R2;
import com.dorrodor.textile.shoppingmall.view.ComplaintHistoryView;
import com.jalrator.textile.common.activity.TitleBarActivity;

public class ComplaintHistoryActivity extends TitleBarActivity {

    @BindView(R2.id.complaint_history_view)
    ComplaintHistoryView complaintHistoryView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complaint_history);
        // Binding must come before startLoad, since complaintHistoryView stays null until then.
        ButterKnife.bind(this);
        complaintHistoryView.startLoad();
        setTitle("历史记录");
    }

    @Override
    protected void initDataFromIntent(Intent intent) {

    }

    @Override
    protected void doRestoreInstanceState(Bundle savedInstanceState) {

    }

    @Override
    protected void doSaveInstanceState(Bundle outState) {

    }
}
