package com.dorrodor.textile.shoppingmall.view.payment;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 未出账: bills not yet issued.
 */
public class NoOutstandingPaymentView extends PaymentBillListView {

    public NoOutstandingPaymentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected Integer getBillState() {
        return 1;
    }
}
