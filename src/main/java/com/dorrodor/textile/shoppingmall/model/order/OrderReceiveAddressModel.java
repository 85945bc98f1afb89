/*
 * Holds an order's receiving address as one text field plus an int desensitization status, with
 * plain getters and setters.
 */
package com.dorrodor.textile.shoppingmall.model.order;

import com.jalrator.textile.common.model.BaseModel;

/**
 * 订单收货地址
 */
public class OrderReceiveAddressModel implements BaseModel
{
    private String address_information;
    /**
     * OrderDetail carries the same int flag. It defaults to 0 when unset, and this class never
     * acts on its value.
     */
    private int desensitization_status;

    public String getAddress_information() {
        return address_information;
    }

    public int getDesensitization_status() {
        return desensitization_status;
    }

    public void setAddress_information(String address_information) {
        this.address_information = address_information;
    }

    public void setDesensitization_status(int desensitization_status) {
        this.desensitization_status = desensitization_status;
    }
}
