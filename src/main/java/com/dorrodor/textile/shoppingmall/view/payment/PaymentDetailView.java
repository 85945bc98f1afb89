/*
 * A paged list of bill lines for one contract and period, fetched 20 at a time. setParm sets the
 * key, the entry state and the time range, and setTime and setTransType change filters afterwards.
 * Each refresh restarts at page 1 and each load-more advances the page. createMiner builds both
 * requests from the fields as they stand then, so a filter change shows only after the next load.
 * Rows show the type name, amount, order number and creation time, and have no tap action.
 */
package com.dorrodor.textile.shoppingmall.view.payment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.payment.PaymentDetailsModel;
import com.dorrodor.textile.shoppingmall.service.PaymentMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.ViewUtil;

import java.util.ArrayList;

/**
 * Bill lines of /v1/creditPay/bill/details, for one contract and period, filtered by entry state,
 * time range and transaction types.
 */
public class PaymentDetailView extends PTRListDataView<PaymentDetailsModel.DataBean> {

    /**
     * The last requested page; 0 until the first refresh sets it to 1.
     */
    private int page;
    private String creditOrderState;
    private String contractNo;
    /**
     * A boxed Long, so it stays null until setParm supplies one; it is passed to the request as
     * is.
     */
    private Long period;
    private String startTime;
    private String endTime;
    /**
     * Null until setTransType is called; sent unchanged with every request.
     */
    private String transType;

    public PaymentDetailView(Context context) {
        this(context, null);
    }

    public PaymentDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Rows form a plain list with light grey separators.
        asList(getResources().getColor(R.color.color_gray_d1));
    }

    /**
     * Also overwrites the time range, so a range set by setTime before this call is lost.
     */
    public void setParm(String creditOrderState, String contractNo, Long period, String startTime, String endTime) {
        this.creditOrderState = creditOrderState;
        this.contractNo = contractNo;
        this.period = period;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    /**
     * Changes only the range; the contract, period and entry state stay as setParm left them.
     */
    public void setTime(String startTime, String endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public void setTransType(String transType) {
        this.transType = transType;
    }

    @Override
    protected RecyclerViewBaseAdapter<PaymentDetailsModel.DataBean, ?> createAdapter() {
        return new RecyclerViewBaseAdapter<PaymentDetailsModel.DataBean, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.item_payment_detail, null));
            }

            @Override
            protected void onBindDataViewHolder(SimpleViewHolder itemHolder, PaymentDetailsModel.DataBean line, int position) {
                ((TextView) ViewUtil.findView(itemHolder.itemView, R.id.tv_trans_type_name)).setText(line.getTransTypeName());
                ((TextView) ViewUtil.findView(itemHolder.itemView, R.id.tv_amount)).setText(line.getAmount_fmt());
                ((TextView) ViewUtil.findView(itemHolder.itemView, R.id.tv_order_sn)).setText("订单号：" + line.getOrderSn());
                ((TextView) ViewUtil.findView(itemHolder.itemView, R.id.tv_create_time)).setText(line.getCreateTime());
            }
        };
    }

    @Override
    protected DataMiner createRefreshDataMiner(DataMiner.DataMinerObserver observer) {
        // A refresh starts over from page 1 with the current filters.
        page = 1;
        return createMiner(observer);
    }

    @Override
    protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver observer) {
        // Advanced before the request, so the first load-more after a refresh asks for page 2.
        page++;
        return createMiner(observer);
    }

    private DataMiner createMiner(DataMiner.DataMinerObserver observer) {
        // The argument order differs from setParm: page, size, entry state, range, contract,
        // period and then the types.
        return ZData.create(PaymentMiners.class).getPaymentDetails(page, 20, creditOrderState, startTime, endTime, contractNo, period, transType, observer);
    }

    @Override
    protected ArrayList<PaymentDetailsModel.DataBean> getDataFromMiner(DataMiner miner) {
        // A page past the last one comes without payload.
        PaymentDetailsModel model = ((PaymentMiners.PaymentDetailsEntity) miner.getData()).getResponseData();
        // A missing model becomes null for the base view.
        return model == null ? null : model.getData();
    }
}
