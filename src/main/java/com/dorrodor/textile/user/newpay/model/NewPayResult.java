/*
 * Carries a pay outcome as a status, a pay type, an error code and a message.
 */
package com.dorrodor.textile.user.newpay.model;

import com.dorrodor.textile.user.pay.model.PayEnum;

/**
 * Outcome of a pay action; errorCode says why a failed pay failed.
 */
public class NewPayResult {
    private PayEnum.PayStatus status;
    private PayEnum.PayType payType;
    /**
     * Stays 0 unless a failure sets it.
     */
    private int errorCode;
    private String msg;

    public PayEnum.PayStatus getStatus() {
        return status;
    }

    public void setStatus(PayEnum.PayStatus status) {
        this.status = status;
    }

    public void setPayType(PayEnum.PayType payType) {
        this.payType = payType;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * True only for PAY_SUCCEED, so PAY_FAILURE, PAY_ING and a null status all count as not paid.
     */
    public boolean isPaySuc() {
        return status == PayEnum.PayStatus.PAY_SUCCEED;
    }
}
