/*
 * Lists the operation log entries of one contract period. setRequestData stores the contract
 * number and period, createDataMiner hands them to PaymentMiners.getPaymentLogs2 when the list
 * loads, getDataFromMiner takes the create_log list out of the answer, and the rows come from the
 * adapter shared with PaymentOperationLogView.
 */
package com.dorrodor.textile.shoppingmall.view.payment;

import android.content.Context;
import android.util.AttributeSet;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.payment.PaymentLogModel;
import com.dorrodor.textile.shoppingmall.model.payment.PaymentLogModel2;
import com.dorrodor.textile.shoppingmall.service.PaymentMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.ListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;

import java.util.ArrayList;

/**
 * 操作日志 of one period of a credit contract (getPaymentLogs2, its create_log entries).
 */
public class PaymentOperationLogView2 extends ListDataView<PaymentLogModel> {

    private String contractNo;
    private long period;

    public PaymentOperationLogView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        asList(getResources().getColor(R.color.color_gray_d1));
    }

    /**
     * Call this before the load starts, because createDataMiner reads both fields. Until then
     * contractNo is null and period is 0.
     */
    public void setRequestData(String contractNo, long period) {
        this.contractNo = contractNo;
        this.period = period;
    }

    @Override
    protected DataMiner createDataMiner(DataMiner.DataMinerObserver observer) {
        return ZData.create(PaymentMiners.class).getPaymentLogs2(contractNo, period, observer);
    }

    @Override
    protected ArrayList<PaymentLogModel> getDataFromMiner(DataMiner miner) {
        PaymentLogModel2 model = ((PaymentMiners.PaymentLogEntity2) miner.getData()).getResponseData();
        // A missing response body gives null rather than an empty list, so ListDataView handles
        // the no-data case.
        return model == null ? null : model.getCreate_log();
    }

    @Override
    protected RecyclerViewBaseAdapter<PaymentLogModel, ?> createAdapter() {
        return PaymentOperationLogView.createLogAdapter();
    }
}
