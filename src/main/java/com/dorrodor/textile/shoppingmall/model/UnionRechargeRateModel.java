/*
 * Holds two recharge figures: rechargeDiscount as an unparsed string and weChatOrAliPayRate as a
 * double.
 */
package com.dorrodor.textile.shoppingmall.model;

import com.jalrator.textile.common.model.BaseModel;

public class UnionRechargeRateModel implements BaseModel {

    private String rechargeDiscount;

    /**
     * A primitive double, so an unset rate reads as 0.0, not as absent.
     */
    private double weChatOrAliPayRate;

    public UnionRechargeRateModel() {
    }

    public String getRechargeDiscount() {
        return rechargeDiscount;
    }

    public void setRechargeDiscount(String rechargeDiscount) {
        this.rechargeDiscount = rechargeDiscount;
    }

    public double getWeChatOrAliPayRate() {
        return weChatOrAliPayRate;
    }

    public void setWeChatOrAliPayRate(double weChatOrAliPayRate) {
        this.weChatOrAliPayRate = weChatOrAliPayRate;
    }
}
