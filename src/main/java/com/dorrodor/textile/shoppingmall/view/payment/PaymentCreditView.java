/*
 * Loads the credit summary once through getStatsData, then binds the available amount, the amount
 * to repay, and the overdue count with its total into the inflated layout. The view is itself the
 * click listener for three entry rows, and each row starts its own bill activity. createView wires
 * the listeners once, while bindView only sets text, so reloading does not touch the listeners.
 */
package com.dorrodor.textile.shoppingmall.view.payment;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.activities.payment.HistoryPaymentActivity;
import com.dorrodor.textile.shoppingmall.activities.payment.NoOutstandingPaymentActivity;
import com.dorrodor.textile.shoppingmall.activities.payment.TobepaidPaymentActivity;
import com.dorrodor.textile.shoppingmall.model.payment.PaymentStatsModel;
import com.dorrodor.textile.shoppingmall.service.PaymentMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.SimpleDataView;
import com.jalrator.android.framework.util.ViewUtil;

/**
 * 账期管理: the credit figures of getStatsData, and the doors to the bills to be paid, the bills
 * not yet issued and the settled ones.
 */
public class PaymentCreditView extends SimpleDataView<PaymentStatsModel> implements View.OnClickListener {

    public PaymentCreditView(Context context) {
        this(context, null);
    }

    public PaymentCreditView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected DataMiner createDataMiner(DataMiner.DataMinerObserver observer) {
        return ZData.create(PaymentMiners.class).getStatsData(observer);
    }

    @Override
    protected View createView(Context context) {
        View view = View.inflate(context, R.layout.view_payment_credit, null);
        // All three rows share this view as their listener, and onClick tells them apart by id.
        ViewUtil.findView(view, R.id.ll_tobepaid_payment).setOnClickListener(this);
        ViewUtil.findView(view, R.id.ll_no_outstanding_payment).setOnClickListener(this);
        ViewUtil.findView(view, R.id.ll_history_payment).setOnClickListener(this);
        return view;
    }

    /**
     * The overdue line joins the count and the formatted total, e.g. 2 and a total text give "2笔逾期
     * " followed by that text.
     */
    @Override
    protected void bindView(View view, PaymentStatsModel data) {
        ((TextView) ViewUtil.findView(view, R.id.tv_avables_amount)).setText(data.getAvablesAmount_fmt());
        ((TextView) ViewUtil.findView(view, R.id.tv_repament_amount)).setText(data.getRepamentTotalAmount_fmt());
        ((TextView) ViewUtil.findView(view, R.id.tv_due_past)).setText(data.getDuePastNum() + "笔逾期 " + data.getDuePastTotalAmount_fmt());
    }

    @Override
    public void onClick(View v) {
        // An id that matches none of the three rows falls through and does nothing.
        int id = v.getId();
        if (id == R.id.ll_tobepaid_payment) {
            // Each entry starts its activity with a plain intent that carries no extras.
            getContext().startActivity(new Intent(getContext(), TobepaidPaymentActivity.class));
        } else if (id == R.id.ll_no_outstanding_payment) {
            getContext().startActivity(new Intent(getContext(), NoOutstandingPaymentActivity.class));
        } else if (id == R.id.ll_history_payment) {
            getContext().startActivity(new Intent(getContext(), HistoryPaymentActivity.class));
        }
    }
}
