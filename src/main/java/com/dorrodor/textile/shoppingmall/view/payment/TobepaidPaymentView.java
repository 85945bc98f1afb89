package com.dorrodor.textile.shoppingmall.view.payment;

import android.content.Context;
import android.util.AttributeSet;

import com.dorrodor.textile.shoppingmall.activities.payment.PaymentOperationLogActivity;
import com.dorrodor.textile.shoppingmall.model.payment.PaymentBillListHasOutModel;

/**
 * 待还账期: issued bills not yet paid off; the overdue filter narrows them. A tapped bill opens
 * the operation log of its period.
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

    @Override
    protected void onBillClick(PaymentBillListHasOutModel.DataBean bill) {
        if (bill.getPeriod() == null) {
            getContext().startActivity(PaymentOperationLogActivity.getIntent(getContext(), bill.getContractNo()));
        } else {
            getContext().startActivity(PaymentOperationLogActivity.getIntent(getContext(), bill.getContractNo(), bill.getPeriod()));
        }
    }
}
