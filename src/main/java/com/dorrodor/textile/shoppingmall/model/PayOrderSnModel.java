/*
 * BaseModel holding a single payOrderSn string, exposed through a plain getter and setter; it
 * stays null until set.
 */
package com.dorrodor.textile.shoppingmall.model;

import com.jalrator.textile.common.model.BaseModel;

public class PayOrderSnModel implements BaseModel{


    private String payOrderSn;

    public String getPayOrderSn() {
        return payOrderSn;
    }

    public void setPayOrderSn(String payOrderSn) {
        this.payOrderSn = payOrderSn;
    }
}
