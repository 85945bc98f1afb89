/*
 * Shows the credit period management screen: onCreate inflates the layout, binds the one
 * PaymentCreditView through ButterKnife and sets the title, and onResume asks that view to load.
 * The intent, save and restore hooks are empty, so no state is carried across recreation.
 */
package com.dorrodor.textile.shoppingmall.activities.payment;

import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.R2;
import com.dorrodor.textile.shoppingmall.view.payment.PaymentCreditView;
import com.jalrator.textile.common.activity.TitleBarActivity;

/**
 *
 * 账期管理
 */


public class PaymentCreditActivity extends TitleBarActivity {

    @BindView(R2.id.payment_credit_view)
    PaymentCreditView paymentCreditView;

    @Override
    protected void initDataFromIntent(Intent intent) {

    }

    @Override
    protected void doSaveInstanceState(Bundle outState) {

    }

    @Override
    protected void doRestoreInstanceState(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit_payment);
        ButterKnife.bind(this);
        setTitle("账期管理");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // startLoad runs on every resume, including the first one right after onCreate, so the
        // view is asked to load again each time the screen returns to the foreground.
        paymentCreditView.startLoad();
    }
}
