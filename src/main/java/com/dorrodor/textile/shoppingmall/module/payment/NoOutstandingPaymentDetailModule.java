/*
 * Supplies a module whose credit order state is fixed at construction, either NOT_RECORDED or
 * RECORDED, and whose view is a PaymentDetailView. It passes refresh, filter, time, type and load
 * calls on to that view, and hands over its own state along with the filter values. Each passing
 * method returns quietly while the view is still null, so createView must run before setParm or
 * startLoad has any effect.
 */
package com.dorrodor.textile.shoppingmall.module.payment;

import android.content.Context;
import android.view.View;

import com.dorrodor.textile.shoppingmall.view.payment.PaymentDetailView;
import com.jalrator.textile.common.module.Module;

public class NoOutstandingPaymentDetailModule extends Module {
    public static final String NOT_RECORDED = "1";
    public static final String RECORDED = "2";

    private PaymentDetailView paymentDetailView;

    /**
     * 1-未入账
     * 2-已入账
     */
    private String creditOrderState;

    public NoOutstandingPaymentDetailModule(String creditOrderState) {
        this.creditOrderState = creditOrderState;
    }

    @Override
    protected View createView(Context context) {
        paymentDetailView = new PaymentDetailView(context);
        return paymentDetailView;
    }

    @Override
    public int getIcon() {
        return 0;
    }

    @Override
    public String getName() {
        // Any state other than RECORDED, including null or NOT_RECORDED, gets the not-recorded
        // label.
        if (RECORDED.equals(creditOrderState)) {
            return "已入账";
        } else {
            return "未入账";
        }
    }

    public void refresh() {
        if (paymentDetailView == null) {
            return;
        }
        paymentDetailView.onPtrRefresh();
    }

    public void setParm(String keyword, Long contractId, String startTime, String terminal) {
        if (paymentDetailView == null) {
            return;
        }
        // The state given to the constructor is put first, so callers pass only the search
        // filters.
        paymentDetailView.setParm(creditOrderState, keyword, contractId, startTime, terminal);
    }

    public void setTime(String startTime, String endTime) {
        if (paymentDetailView == null) {
            return;
        }
        paymentDetailView.setTime(startTime, endTime);
    }

    public void setTransType(String type) {
        if (paymentDetailView == null) {
            return;
        }
        paymentDetailView.setTransType(type);
    }

    public void startLoad() {
        if (paymentDetailView == null) {
            return;
        }
        paymentDetailView.startLoad();
    }

}
