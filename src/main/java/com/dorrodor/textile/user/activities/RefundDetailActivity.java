/*
 * Shows one refund: the id comes from the "refund_id" extra, and the whole screen is a
 * RefundDetailView that loads that refund.
 */
package com.dorrodor.textile.user.activities;

import android.content.Intent;
import android.os.Bundle;

import com.dorrodor.textile.user.view.refund.RefundDetailView;
import com.jalrator.textile.common.activity.TitleBarActivity;

/**
 * Detail of one refund, opened from a refund row's href ("RefundDetailActivity?refund_id=...").
 */
public class RefundDetailActivity extends TitleBarActivity {

    private String refundId;

    @Override
    protected void doRestoreInstanceState(Bundle savedInstanceState) {
    }

    @Override
    protected void doSaveInstanceState(Bundle outState) {
    }

    @Override
    protected void initDataFromIntent(Intent intent) {
        // getStringExtra gives null when the extra is missing, and that null is what startLoad
        // then receives.
        refundId = intent.getStringExtra("refund_id");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RefundDetailView detailView = new RefundDetailView(this);
        setContentView(detailView);
        setTitle("退款详情");
        // Uses the refundId read in initDataFromIntent, so that method must have run before this
        // point.
        detailView.startLoad(refundId);
    }
}
