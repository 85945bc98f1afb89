package com.dorrodor.textile.shoppingmall.view.payment;

import android.content.Context;
import android.util.AttributeSet;

import com.dorrodor.textile.shoppingmall.model.payment.PaymentBillListHasOutModel;
import com.dorrodor.textile.shoppingmall.service.PaymentMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.data.entity.BaseDataEntity;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;

/**
 * 未出账: bills not yet issued. A bill's 提前出账 asks the server to issue it now; the list then
 * reloads without it.
 */
public class NoOutstandingPaymentView extends PaymentBillListView {

    public NoOutstandingPaymentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected Integer getBillState() {
        return 1;
    }

    @Override
    protected String getActionText() {
        return "提前出账";
    }

    @Override
    protected void onBillAction(PaymentBillListHasOutModel.DataBean bill) {
        // Guess: the merchant of a credit bill is the store that is paid, so its receiving account
        // (incomeAccountNo) is sent as merchantNo.
        ZData.create(PaymentMiners.class).takeEarlyOutPayment(bill.getContractNo(), bill.getIncomeAccountNo(), new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(final DataMiner dataMiner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show(getContext(), ((BaseDataEntity) dataMiner.getData()).getResponseMsg());
                        onPtrRefresh();
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                return false;
            }
        }).start();
    }
}
