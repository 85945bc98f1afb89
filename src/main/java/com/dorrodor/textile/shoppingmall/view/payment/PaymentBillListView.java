/*
 * A shared paged list of credit bills. Subclasses supply the bill state, and may add a row action
 * and a tap handler. A refresh resets the page to 1 and a load-more advances it. Both go through
 * createMiner, which asks for 20 bills using the page, state, overdue state, time range and store
 * name held at that moment. Filter setters therefore take effect only on the next load. Rows show
 * the store, the bill and unpaid amounts, the repayment day and any overdue days.
 */
package com.dorrodor.textile.shoppingmall.view.payment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.payment.PaymentBillListHasOutModel;
import com.dorrodor.textile.shoppingmall.service.PaymentMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.ViewUtil;

import java.util.ArrayList;

/**
 * Credit bills of /v1/creditPay/bill/pageList for one bill state, filtered by time range and
 * store name; the three bill lists of 账期管理 differ only in the state they ask for.
 */
abstract class PaymentBillListView extends PTRListDataView<PaymentBillListHasOutModel.DataBean> {

    /**
     * The last requested page; 0 until the first refresh sets it to 1.
     */
    private int page;
    private String startTime;
    private String endTime;
    private String storeName;
    /**
     * Sent with every request; only setOverdueState sets it, and setParam leaves it unchanged.
     */
    private String overdueState;

    PaymentBillListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Rows form a plain list with separators in the light grey colour.
        asList(getResources().getColor(R.color.color_gray_d1));
    }

    /** The bill state this list asks for. */
    protected abstract Integer getBillState();

    /**
     * Only stores the filters; nothing reloads here, so a refresh is needed before the list
     * reflects them.
     */
    public void setParam(String startTime, String endTime, String storeName) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.storeName = storeName;
    }

    public void setTime(String startTime, String endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setOverdueState(String overdueState) {
        this.overdueState = overdueState;
    }

    @Override
    protected RecyclerViewBaseAdapter<PaymentBillListHasOutModel.DataBean, ?> createAdapter() {
        return new RecyclerViewBaseAdapter<PaymentBillListHasOutModel.DataBean, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.item_payment_bill, null));
            }

            @Override
            protected void onBindDataViewHolder(SimpleViewHolder itemHolder, final PaymentBillListHasOutModel.DataBean bill, int position) {
                ((TextView) ViewUtil.findView(itemHolder.itemView, R.id.tv_store_name)).setText(bill.getStoreName());
                ((TextView) ViewUtil.findView(itemHolder.itemView, R.id.tv_amount)).setText("账单金额 " + bill.getPayAmount_fmt() + "  未还 " + bill.getNotPayAmount_fmt());
                ((TextView) ViewUtil.findView(itemHolder.itemView, R.id.tv_repayment_time)).setText("还款日 " + bill.getRepaymentTime());
                ((TextView) ViewUtil.findView(itemHolder.itemView, R.id.tv_due_past_day)).setText(bill.getDuePastDayNum() > 0 ? "已逾期" + bill.getDuePastDayNum() + "天" : "");
                // The action text is fetched on every bind; null hides the control and any text
                // shows it.
                TextView action = (TextView) ViewUtil.findView(itemHolder.itemView, R.id.tv_action);
                action.setVisibility(getActionText() == null ? GONE : VISIBLE);
                action.setText(getActionText());
                // Listeners are set again on every bind, so a recycled row acts on the bill it
                // shows now and not on an earlier one.
                action.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onBillAction(bill);
                    }
                });
                itemHolder.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onBillClick(bill);
                    }
                });
            }
        };
    }

    /** The text of the row's action control, or null for rows without one (the default). */
    protected String getActionText() {
        // Returning null here hides the action control in every row.
        return null;
    }

    /** The row's action control was tapped. */
    protected void onBillAction(PaymentBillListHasOutModel.DataBean bill) {
    }

    /** A tapped bill; by default nothing opens. */
    protected void onBillClick(PaymentBillListHasOutModel.DataBean bill) {
    }

    @Override
    protected DataMiner createRefreshDataMiner(DataMiner.DataMinerObserver observer) {
        // A refresh starts over from page 1 with the filters as they are now.
        page = 1;
        return createMiner(observer);
    }

    @Override
    protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver observer) {
        // For example, after pages 1 and 2 a load-more asks for page 3.
        page++;
        return createMiner(observer);
    }

    private DataMiner createMiner(DataMiner.DataMinerObserver observer) {
        // 20 is the page size, and the two nulls are request slots this list leaves empty.
        return ZData.create(PaymentMiners.class).getPaymentBillListHasOut(page, 20, getBillState(), overdueState, null, startTime, endTime, null, storeName, observer);
    }

    @Override
    protected ArrayList<PaymentBillListHasOutModel.DataBean> getDataFromMiner(DataMiner miner) {
        // A page past the last one comes without payload.
        PaymentBillListHasOutModel model = ((PaymentMiners.PaymentBillListHasOutEntity) miner.getData()).getResponseData();
        // A missing model becomes null for the base view rather than an empty list.
        return model == null ? null : model.getData();
    }
}
