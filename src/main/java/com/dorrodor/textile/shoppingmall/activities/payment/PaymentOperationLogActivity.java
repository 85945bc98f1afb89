/*
 * Shows an operation log for a contract and picks one of two log views by whether a period was
 * supplied. The static getIntent factories write the extras that initDataFromIntent reads back.
 * onCreate then shows one view, hides the other, passes it the contract number (and the period for
 * the second view) and starts its load. A period of -1 serves as the "no period given" marker
 * throughout.
 */
package com.dorrodor.textile.shoppingmall.activities.payment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.R2;
import com.dorrodor.textile.shoppingmall.view.payment.PaymentOperationLogView;
import com.dorrodor.textile.shoppingmall.view.payment.PaymentOperationLogView2;
import com.jalrator.textile.common.activity.TitleBarActivity;

/**
 *
 * 操作日志
 */

public class PaymentOperationLogActivity extends TitleBarActivity {

    public static final String CONTRACT_NO = "contractNo";
    /**
     * PERIOD is private, so only the three-argument getIntent can set it, and the two-argument
     * form always leads to the -1 default.
     */
    private static final String PERIOD = "period";
    private String contractNo;
    /**
     * The -1 initial value matches the getLongExtra default, so an unset field and a missing extra
     * select the same view.
     */
    private long period = -1;
    @BindView(R2.id.payment_operation_log_view)
    PaymentOperationLogView paymentOperationLogView;
    @BindView(R2.id.payment_operation_log_view2)
    PaymentOperationLogView2 paymentOperationLogView2;

    public static Intent getIntent(Context context, String contractNo) {
        Intent intent = new Intent(context, PaymentOperationLogActivity.class);
        intent.putExtra(CONTRACT_NO, contractNo);
        return intent;
    }

    public static Intent getIntent(Context context, String contractNo, long period) {
        Intent intent = new Intent(context, PaymentOperationLogActivity.class);
        intent.putExtra(CONTRACT_NO, contractNo);
        intent.putExtra(PERIOD, period);
        return intent;
    }

    @Override
    protected void initDataFromIntent(Intent intent) {
        contractNo = intent.getStringExtra(CONTRACT_NO);
        // If the PERIOD extra is absent this yields -1, and an explicit -1 from a caller gives the
        // same result, the contract-wide log.
        period = intent.getLongExtra(PERIOD, -1);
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
        setContentView(R.layout.activity_payment_operation_log);
        ButterKnife.bind(this);
        setTitle("操作日志");
        // Exactly one view is made visible and loaded. For example, period 3 hides the first view
        // and sends contractNo with 3 to the second view.
        if(period == -1) {
            paymentOperationLogView.setVisibility(View.VISIBLE);
            paymentOperationLogView2.setVisibility(View.GONE);
            paymentOperationLogView.setParam(contractNo);
            paymentOperationLogView.startLoad();
        }else{
            paymentOperationLogView.setVisibility(View.GONE);
            paymentOperationLogView2.setVisibility(View.VISIBLE);
            paymentOperationLogView2.setRequestData(contractNo,period);
            paymentOperationLogView2.startLoad();
        }
    }
}
