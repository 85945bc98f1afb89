/*
 * Shows one contract's operation log as an unpaged list fetched in a single getPaymentLogs
 * request, using the contract number held at load time. The row adapter comes from the static
 * createLogAdapter, which other views in this package can also call.
 */
package com.dorrodor.textile.shoppingmall.view.payment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.payment.PaymentLogModel;
import com.dorrodor.textile.shoppingmall.service.PaymentMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.ListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.ViewUtil;

/**
 * 操作日志 of a whole credit contract (getPaymentLogs).
 */
public class PaymentOperationLogView extends ListDataView<PaymentLogModel> {

    /**
     * Null until setParam is called; it must be set before loading starts, because createDataMiner
     * reads it then.
     */
    private String contractNo;

    public PaymentOperationLogView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Rows form a plain list with light grey separators.
        asList(getResources().getColor(R.color.color_gray_d1));
    }

    public void setParam(String contractNo) {
        this.contractNo = contractNo;
    }

    @Override
    protected DataMiner createDataMiner(DataMiner.DataMinerObserver observer) {
        // No page or size is sent, so all entries the server returns arrive in one response.
        return ZData.create(PaymentMiners.class).getPaymentLogs(contractNo, observer);
    }

    @Override
    protected RecyclerViewBaseAdapter<PaymentLogModel, ?> createAdapter() {
        // Each call builds a new adapter from the shared factory.
        return createLogAdapter();
    }

    /** Rows of both log views: content, operator and time. */
    static RecyclerViewBaseAdapter<PaymentLogModel, SimpleViewHolder> createLogAdapter() {
        // Being static, it reads no instance state, and every row is bound only from its log
        // entry. Operator and time share one line joined by two spaces, e.g. "A" and "T" give "A
        // T".
        return new RecyclerViewBaseAdapter<PaymentLogModel, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.item_payment_operation_log, null));
            }

            @Override
            protected void onBindDataViewHolder(SimpleViewHolder itemHolder, PaymentLogModel log, int position) {
                ((TextView) ViewUtil.findView(itemHolder.itemView, R.id.tv_log_content)).setText(log.getContent());
                ((TextView) ViewUtil.findView(itemHolder.itemView, R.id.tv_log_operator)).setText(log.getOperator() + "  " + log.getCreateTime());
            }
        };
    }
}
