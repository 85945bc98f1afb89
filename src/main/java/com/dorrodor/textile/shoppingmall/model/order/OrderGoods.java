/*
 * Holds one goods line of an order (identity, display data, price, quantity and store) together
 * with func_changesku, a list of Function entries under func_states, and a nested Operator that
 * carries a member_mobile string. Every field is a plain private value set and read through its
 * own getter and setter, with no checks or derived values. The Operator is reached through
 * getOperator(), which returns null until setOperator is called.
 */
package com.dorrodor.textile.shoppingmall.model.order;

import com.dorrodor.textile.user.model.Function;
import com.jalrator.textile.common.model.BaseModel;
import java.util.ArrayList;

/**
 * A goods line of an order.
 */
public class OrderGoods implements BaseModel {
    private String goods_id;
    private String goods_name;
    private String goods_image_url;
    private String goods_price;
    /**
     * This is a primitive int, so an unset quantity reads as 0, not null; the price stays a
     * string, so a line total such as 2 × "15.00" needs the price parsed first.
     */
    private int goods_num;
    private String store_id;
    /**
     * Defaults to false when unset; its getter is named isIs_yuncang.
     */
    private boolean is_yuncang;
    private String func_changesku;
    /**
     * Stored by reference, so the list given to setFunc_states is the same one getFunc_states
     * returns.
     */
    private ArrayList<Function> func_states;
    private Operator operator;

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_image_url() {
        return goods_image_url;
    }

    public void setGoods_image_url(String goods_image_url) {
        this.goods_image_url = goods_image_url;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public int getGoods_num() {
        return goods_num;
    }

    public void setGoods_num(int goods_num) {
        this.goods_num = goods_num;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public boolean isIs_yuncang() {
        return is_yuncang;
    }

    public void setIs_yuncang(boolean is_yuncang) {
        this.is_yuncang = is_yuncang;
    }

    public String getFunc_changesku() {
        return func_changesku;
    }

    public void setFunc_changesku(String func_changesku) {
        this.func_changesku = func_changesku;
    }

    public ArrayList<Function> getFunc_states() {
        return func_states;
    }

    public void setFunc_states(ArrayList<Function> func_states) {
        this.func_states = func_states;
    }

    public Operator getOperator() {
        return operator;
    }

    public void setOperator(Operator operator) {
        this.operator = operator;
    }

    public static class Operator implements BaseModel {
        private String member_mobile;

        public String getMember_mobile() {
            return member_mobile;
        }

        public void setMember_mobile(String member_mobile) {
            this.member_mobile = member_mobile;
        }
    }
}
