/*
 * Shows the details of one refund order. A caller builds the launch intent with getIntent,
 * initDataFromIntent reads the order number back, and onCreate passes it to an
 * ErpRefundDetailsView and starts that view's load, which relies on ordersn already being set.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.view.goods.ErpRefundDetailsView;
import com.jalrator.textile.common.activity.TitleBarActivity;

public class ErpRefundDetailsActivity extends TitleBarActivity {

    private String ordersn;
    private ErpRefundDetailsView erpRefundDetail;
    /**
     * Extra key shared by getIntent and initDataFromIntent; both must use it for the order number
     * to arrive.
     */
    private static final String ORDERSN = "refundOrderSn";

    public ErpRefundDetailsActivity() {
    }

    public static Intent getIntent(Context ctx, String ordersn){
        Intent intent = new Intent(ctx, ErpRefundDetailsActivity.class);
        intent.putExtra(ORDERSN, ordersn);
        return intent;
    }

    protected void initDataFromIntent(Intent intent) {
        // getStringExtra returns null when the extra is absent, and that null is passed on to the
        // view unchanged.
        this.ordersn = intent.getStringExtra(ORDERSN);
    }

    /**
     * Nothing is saved, so the order number always comes from the intent.
     */
    protected void doSaveInstanceState(Bundle outState) {
    }

    protected void doRestoreInstanceState(Bundle savedInstanceState) {
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before findViewById, which otherwise finds nothing and
        // returns null.
        this.setContentView(R.layout.activity_erp_refund_details);
        this.setTitle("退货申请单详情");
        erpRefundDetail = (ErpRefundDetailsView) findViewById(R.id.erp_refund_detail);
        // The order number is set before startLoad so that the load uses it.
        erpRefundDetail.setRefundOrderSn(ordersn);
        erpRefundDetail.startLoad();
    }
}
