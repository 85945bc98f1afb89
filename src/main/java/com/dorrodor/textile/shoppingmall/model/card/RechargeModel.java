/*
 * Carries the two strings returned by a recharge request, dimensionalCode and payOrderSn, with
 * plain accessors and no checks, so an unset field reads as null.
 */
package com.dorrodor.textile.shoppingmall.model.card;

import com.jalrator.textile.common.model.BaseModel;

/**
 * 充值返回model
 */

public class RechargeModel implements BaseModel {

    private String dimensionalCode;
    private String payOrderSn;

    public String getDimensionalCode() {
        return dimensionalCode;
    }

    public String getPayOrderSn() {
        return payOrderSn;
    }

    public void setDimensionalCode(String dimensionalCode) {
        this.dimensionalCode = dimensionalCode;
    }

    public void setPayOrderSn(String payOrderSn) {
        this.payOrderSn = payOrderSn;
    }
}
