package com.jalrator.textile.common.model;

/**
 * Single-field model carrying a pay_sn string through plain get and set accessors.
 */
public class CreateOrderPaySnModel implements BaseModel {

    private String pay_sn;

    public String getPay_sn() {
        return pay_sn;
    }

    public void setPay_sn(String pay_sn) {
        this.pay_sn = pay_sn;
    }
}
