/*
 * A bill list fixed to bill state 3, where tapping a bill opens the detail screen for its contract
 * number and period.
 */
package com.dorrodor.textile.shoppingmall.view.payment;

import android.content.Context;
import android.util.AttributeSet;

import com.dorrodor.textile.shoppingmall.activities.payment.HistoryPaymentDetailActivity;
import com.dorrodor.textile.shoppingmall.model.payment.PaymentBillListHasOutModel;

/**
 * 历史账期: settled bills; a tapped bill opens its lines.
 */
public class HistoryPaymentView extends PaymentBillListView {

    public HistoryPaymentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected Integer getBillState() {
        // Sent as the bill state with every page request this list makes.
        return 3;
    }

    @Override
    protected void onBillClick(PaymentBillListHasOutModel.DataBean bill) {
        // The contract number and period are handed to the detail screen, so it can show that one
        // bill's lines.
        getContext().startActivity(HistoryPaymentDetailActivity.getIntent(getContext(), bill.getContractNo(), bill.getPeriod()));
    }
}
