package com.dorrodor.textile.shoppingmall.view.payment;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 历史账期: settled bills.
 */
public class HistoryPaymentView extends PaymentBillListView {

    public HistoryPaymentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected Integer getBillState() {
        return 3;
    }
}
