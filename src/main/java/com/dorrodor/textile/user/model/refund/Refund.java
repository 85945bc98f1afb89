/*
 * Plain data holder for one refund or return record, with a getter and setter per field that store
 * and return values without checking or converting them. It holds the refund and order numbers, an
 * amount message, the state as both a number and a display text, the refund type, receiver,
 * reason, buyer message, pictures, refunded goods, store and a link. The nested OpProgress holds
 * one operation step's name, type, result and background colour.
 */
package com.dorrodor.textile.user.model.refund;

import com.jalrator.textile.common.model.BaseModel;
import java.util.ArrayList;

/**
 * A refund or return.
 */
public class Refund implements BaseModel {
    private String refund_sn;
    private String order_sn;
    private String refund_amount_message;
    private String add_time;
    private String state_text;
    /**
     * Kept beside state_text; nothing here keeps the number and the text in step. Both this and
     * refund_type default to 0 when never set, so 0 cannot be told apart from a missing value.
     */
    private int refund_state;
    private int refund_type;
    private String reciver_name;
    private String reciver_phone;
    private String reason_info;
    private String buyer_message;
    private String pic_info;
    /**
     * The list object itself is stored and handed back by the getter, so a change made through
     * getGoods_list shows in this Refund.
     */
    private ArrayList<RefundGoods> goods_list;
    private String store_id;
    private String store_name;
    private String href;

    public String getRefund_sn() {
        return refund_sn;
    }

    public void setRefund_sn(String refund_sn) {
        this.refund_sn = refund_sn;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getRefund_amount_message() {
        return refund_amount_message;
    }

    public void setRefund_amount_message(String refund_amount_message) {
        this.refund_amount_message = refund_amount_message;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getState_text() {
        return state_text;
    }

    public void setState_text(String state_text) {
        this.state_text = state_text;
    }

    public int getRefund_state() {
        return refund_state;
    }

    public void setRefund_state(int refund_state) {
        this.refund_state = refund_state;
    }

    public int getRefund_type() {
        return refund_type;
    }

    public void setRefund_type(int refund_type) {
        this.refund_type = refund_type;
    }

    public String getReciver_name() {
        return reciver_name;
    }

    public void setReciver_name(String reciver_name) {
        this.reciver_name = reciver_name;
    }

    public String getReciver_phone() {
        return reciver_phone;
    }

    public void setReciver_phone(String reciver_phone) {
        this.reciver_phone = reciver_phone;
    }

    public String getReason_info() {
        return reason_info;
    }

    public void setReason_info(String reason_info) {
        this.reason_info = reason_info;
    }

    public String getBuyer_message() {
        return buyer_message;
    }

    public void setBuyer_message(String buyer_message) {
        this.buyer_message = buyer_message;
    }

    public String getPic_info() {
        return pic_info;
    }

    public void setPic_info(String pic_info) {
        this.pic_info = pic_info;
    }

    public ArrayList<RefundGoods> getGoods_list() {
        return goods_list;
    }

    /**
     * Keeps the caller's list as given; a null list makes the getter return null.
     */
    public void setGoods_list(ArrayList<RefundGoods> goods_list) {
        this.goods_list = goods_list;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }

    /**
     * Static, so it needs no Refund instance to exist, and no Refund field holds one.
     */
    public static class OpProgress implements BaseModel {
        private String op_name;
        private String op_type;
        private String op_results;
        private String bg_color;

        public String getOp_name() {
            return op_name;
        }

        public void setOp_name(String op_name) {
            this.op_name = op_name;
        }

        public String getOp_type() {
            return op_type;
        }

        public void setOp_type(String op_type) {
            this.op_type = op_type;
        }

        public String getOp_results() {
            return op_results;
        }

        public void setOp_results(String op_results) {
            this.op_results = op_results;
        }

        public String getBg_color() {
            return bg_color;
        }

        public void setBg_color(String bg_color) {
            this.bg_color = bg_color;
        }
    }
}
