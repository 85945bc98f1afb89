/*
 * Holds a recharge summary as plain strings plus a list of Recharge rows; every accessor only
 * reads or writes its field, with no parsing, defaulting or copying, so totals and amounts keep
 * whatever text was set, and any field left unset reads back as null.
 */
package com.dorrodor.textile.user.model.account;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class RechargeModel implements BaseModel {

    /**
     * Total and freeze are kept as strings, so any arithmetic on them needs the caller to parse
     * them, and nothing here checks their format.
     */
    private String total;
    private String freeze;
    private String href;
    /**
     * The list is stored and returned by reference, so changes made through getDetails change this
     * model's list; it stays null until setDetails is called.
     */
    private ArrayList<Recharge> details;

    public ArrayList<Recharge> getDetails() {
        return details;
    }

    public String getFreeze() {
        return freeze;
    }

    public String getHref() {
        return href;
    }

    public String getTotal() {
        return total;
    }

    public void setDetails(ArrayList<Recharge> details) {
        this.details = details;
    }

    public void setFreeze(String freeze) {
        this.freeze = freeze;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    /**
     * One recharge row in which all seven fields, including the time and the amount, are strings
     * returned exactly as stored.
     */
    public static class Recharge implements BaseModel {
        private String pdr_add_time; // 交易日期
        private String pdr_payment_state;
        private String pdr_sn; // 内部交易号
        private String pdr_card;// 外部订单号
        private String pdr_payment_name; // 充值方式
        private String pdr_amount;// 充值金额
        private String pdr_domain;

        public String getPdr_add_time() {
            return pdr_add_time;
        }

        public String getPdr_amount() {
            return pdr_amount;
        }

        public String getPdr_card() {
            return pdr_card;
        }

        public String getPdr_domain() {
            return pdr_domain;
        }

        public String getPdr_payment_name() {
            return pdr_payment_name;
        }

        public String getPdr_payment_state() {
            return pdr_payment_state;
        }

        public String getPdr_sn() {
            return pdr_sn;
        }

        public void setPdr_add_time(String pdr_add_time) {
            this.pdr_add_time = pdr_add_time;
        }

        public void setPdr_amount(String pdr_amount) {
            this.pdr_amount = pdr_amount;
        }

        public void setPdr_card(String pdr_card) {
            this.pdr_card = pdr_card;
        }

        public void setPdr_domain(String pdr_domain) {
            this.pdr_domain = pdr_domain;
        }

        public void setPdr_payment_name(String pdr_payment_name) {
            this.pdr_payment_name = pdr_payment_name;
        }

        public void setPdr_payment_state(String pdr_payment_state) {
            this.pdr_payment_state = pdr_payment_state;
        }

        public void setPdr_sn(String pdr_sn) {
            this.pdr_sn = pdr_sn;
        }
    }
}
