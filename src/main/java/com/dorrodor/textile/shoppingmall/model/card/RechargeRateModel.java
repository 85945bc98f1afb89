/*
 * Holds recharge rate data: the arrival and pay amounts and the discount as strings, the two gift
 * values as floats, and the rate method, all set and read through plain accessors with no
 * arithmetic done here.
 */
package com.dorrodor.textile.shoppingmall.model.card;

import com.jalrator.textile.common.model.BaseModel;

/**
 * 充值费率数据model
 */

public class RechargeRateModel implements BaseModel {
    
    /**
     * 到账金额
     */
    private String arrivalAmount;
    /**
     * 面额赠送的额度（金额）
     */
    private float disAmount;
    /**
     * 面额赠送的额度（百分比）
     */
    private float freeAmount;
    /**
     * 充值、支付的金额
     */
    private String payAmount;
    /**
     * 充值与支付的费率方式
     */
    private String payMeth;
    /**
     * 充值赠送
     */
    private String rechargeDiscount;

    /**
     * Amounts stay as text exactly as set; any parsing is left to the caller.
     */
    public String getArrivalAmount() {
        return arrivalAmount;
    }

    /**
     * The float fields read as 0 when never set, while the String fields read as null, so a zero
     * gift and a missing one look the same here.
     */
    public float getDisAmount() {
        return disAmount;
    }

    public float getFreeAmount() {
        return freeAmount;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public String getPayMeth() {
        return payMeth;
    }

    public String getRechargeDiscount() {
        return rechargeDiscount;
    }

    public void setArrivalAmount(String arrivalAmount) {
        this.arrivalAmount = arrivalAmount;
    }

    public void setDisAmount(float disAmount) {
        this.disAmount = disAmount;
    }

    public void setFreeAmount(float freeAmount) {
        this.freeAmount = freeAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public void setPayMeth(String payMeth) {
        this.payMeth = payMeth;
    }

    public void setRechargeDiscount(String rechargeDiscount) {
        this.rechargeDiscount = rechargeDiscount;
    }
}
