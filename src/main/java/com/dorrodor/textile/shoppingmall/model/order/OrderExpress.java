/*
 * Holds the shipping options for an order as a list of ExpressType entries, together with
 * cur_express, a string for the current choice. It only stores and returns these values.
 */
package com.dorrodor.textile.shoppingmall.model.order;

import com.jalrator.textile.common.model.BaseModel;

import java.util.List;

public class OrderExpress implements BaseModel{

    private String cur_express;

    private List<ExpressType> express_type;

    public String getCur_express() {
        return cur_express;
    }

    public List<ExpressType> getExpress_type() {
        return express_type;
    }

    public void setCur_express(String cur_express) {
        this.cur_express = cur_express;
    }

    public void setExpress_type(List<ExpressType> express_type) {
        this.express_type = express_type;
    }
}
