package com.dorrodor.textile.shoppingmall.view.payment;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 待还账期: issued bills not yet paid off; the overdue filter narrows them.
 */
public class TobepaidPaymentView extends PaymentBillListView {

    public TobepaidPaymentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Overdue and not overdue alike until the 逾期 toggle narrows it.
        setOverdueState("1,2");
    }

    @Override
    protected Integer getBillState() {
        return 2;
    }
}
