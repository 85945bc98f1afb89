/*
 * Takes a pay order number from the launch intent and hands it to the embedded details view, which
 * then loads the details itself.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.view.bill.FinancialDetailsView;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;

/**
 * 资金详情 of one bill entry, by its pay order number.
 */
public class FinancialDetailsActivity extends TitleBarActivity {

    /**
     * Extra key shared by getIntent and initDataFromIntent.
     */
    private static final String PAY_ORDER_SN = "payOrderSn";

    private String payOrderSn;

    public static Intent getIntent(Context context, String payOrderSn) {
        Intent intent = new Intent(context, FinancialDetailsActivity.class);
        intent.putExtra(PAY_ORDER_SN, payOrderSn);
        return intent;
    }

    @Override
    protected void initDataFromIntent(Intent intent) {
        payOrderSn = intent.getStringExtra(PAY_ORDER_SN);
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
        setContentView(R.layout.activity_financial_details);
        setTitle("资金详情");
        // payOrderSn is set only by initDataFromIntent and read here after super.onCreate.
        FinancialDetailsView financialDetailsView = ViewUtil.findView(this, R.id.financial_details_view);
        // The number is given to the view before startLoad, so the view already holds it when
        // loading begins.
        financialDetailsView.setPayOrderSn(payOrderSn);
        financialDetailsView.startLoad();
    }
}
