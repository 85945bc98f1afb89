/*
 * Shows one order by its serial number through OrderDetailView, which does the loading, and can
 * also open that view's pay dialog. When a child screen started with request code 10010 returns,
 * the view is refreshed and the activity remembers to report RESULT_OK when the user leaves.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.view.order.detail.OrderDetailView;
import com.jalrator.android.framework.util.NumberUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;

public class OrderDetailActivity extends TitleBarActivity {

    @BindView(R.id.order_detail_view)
    OrderDetailView orderDetailView;

    private static final String KEY_ORDER_ID = "params_ordersn";
    /**
     * Read as a String and parsed, so a caller must put a value such as "1" to open the pay
     * dialog. getIntent never sets it, which leaves nowPay at 0.
     */
    private static final String KEY_ORDER_PAY = "params_pay";

    private String orderSn;
    /**
     * Becomes true after a 10010 result and never resets, so a back press after that reports
     * RESULT_OK.
     */
    private boolean isChangeSpec;
    private int nowPay;

    public static Intent getIntent(Context context, String orderId) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra(KEY_ORDER_ID, orderId);
        return intent;
    }

    @Override
    protected void initDataFromIntent(Intent intent) {
        orderSn = intent.getStringExtra(KEY_ORDER_ID);
        nowPay = NumberUtil.parseInt(intent.getStringExtra(KEY_ORDER_PAY),0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        ButterKnife.bind(this);
        setTitle(getString(R.string.title_order_detail));
        orderDetailView.startLoad(orderSn);
        orderDetailView.setShowPayDialog(nowPay == 1);
    }

    @Override
    protected void doRestoreInstanceState(Bundle savedInstanceState) {

    }

    @Override
    protected void doSaveInstanceState(Bundle outState) {

    }

    @Override
    protected boolean onActivityBack() {
        // Returning true tells the base class that the back press was handled here.
        if(isChangeSpec){
            setResult(RESULT_OK);
            finish();
            return true;
        }else
            return super.onActivityBack();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code triggers the refresh, a cancel included. The ternary yields true whether
        // the flag was false or true.
        if (requestCode == 10010){
                orderDetailView.setRefreshStrategy(1);
                orderDetailView.refresh();
                isChangeSpec = !isChangeSpec?true:isChangeSpec;
        }
    }
}
