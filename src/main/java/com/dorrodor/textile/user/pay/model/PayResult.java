package com.dorrodor.textile.user.pay.model;

/**
 * Outcome of a pay action.
 */
public class PayResult {
    private PayEnum.PayStatus status;
    private PayEnum.PayType payType;

    public PayEnum.PayStatus getStatus() {
        return status;
    }

    public void setStatus(PayEnum.PayStatus status) {
        this.status = status;
    }

    public PayEnum.PayType getPayType() {
        return payType;
    }

    public void setPayType(PayEnum.PayType payType) {
        this.payType = payType;
    }
}
