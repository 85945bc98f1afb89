package com.dorrodor.textile.shoppingmall.view.payment;

import android.content.Context;
import android.util.AttributeSet;

import com.dorrodor.textile.shoppingmall.activities.payment.PaymentOperationLogActivity;
import com.dorrodor.textile.shoppingmall.activities.payment.RepaymentActivity;
import com.dorrodor.textile.shoppingmall.model.payment.PaymentBillListHasOutModel;

/**
 * 待还账期: issued bills not yet paid off; the overdue filter narrows them. A tapped bill opens
 * the operation log of its period; its 还款 opens the repayment of its contract, account and period.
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
    protected String getActionText() {
        return "还款";
    }

    @Override
    protected void onBillAction(PaymentBillListHasOutModel.DataBean bill) {
        long period = bill.getPeriod() == null ? 0L : bill.getPeriod();
        getContext().startActivity(RepaymentActivity.getIntent(getContext(), bill.getContractNo(), bill.getIncomeAccountNo(), period));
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
