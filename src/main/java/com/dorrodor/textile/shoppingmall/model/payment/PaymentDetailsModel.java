/*
 * Wraps a list of DataBean bill lines under data, each with a transaction type name, an amount_fmt
 * string, an orderSn and a creation time, all stored as strings. The list is null until set and is
 * kept and returned by reference.
 */
package com.dorrodor.textile.shoppingmall.model.payment;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

/**
 * Payload of the credit bill details call: the bill lines of one page.
 */
public class PaymentDetailsModel implements BaseModel {

    private ArrayList<DataBean> data;

    public ArrayList<DataBean> getData() {
        return data;
    }

    public void setData(ArrayList<DataBean> data) {
        this.data = data;
    }

    /**
     * One bill line: what kind of transaction, its amount and when it happened.
     */
    public static class DataBean {

        private String transTypeName;
        /**
         * A string, not a number, so totalling the lines means parsing each amount first.
         */
        private String amount_fmt;
        private String orderSn;
        /**
         * The time is an unparsed string; sorting lines by it as text matches time order only if
         * the format is fixed-width.
         */
        private String createTime;

        public String getTransTypeName() {
            return transTypeName;
        }

        public void setTransTypeName(String transTypeName) {
            this.transTypeName = transTypeName;
        }

        public String getAmount_fmt() {
            return amount_fmt;
        }

        public void setAmount_fmt(String amount_fmt) {
            this.amount_fmt = amount_fmt;
        }

        public String getOrderSn() {
            return orderSn;
        }

        public void setOrderSn(String orderSn) {
            this.orderSn = orderSn;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
