/*
 * Mutable holder for one spec value of a goods item, with its price, selected quantity and stock
 * quantity. Fields are public and also have getters and setters, so code may read or write them
 * either way with the same effect.
 */
package com.dorrodor.textile.shoppingmall.model.goods;

import com.jalrator.textile.common.model.BaseModel;

public class GoodsSpecSizeModel implements BaseModel {

    public int    goods_id;
    /**
     * The price is kept twice, as sp_price and sp_price_str; neither is derived from the other
     * here.
     */
    public String sp_price;
    public String sp_value;
    public String sp_value_id;
    /**
     * Nothing ties sp_select_num to sp_storage_num, so a selection larger than the stock is stored
     * as is.
     */
    public int    sp_select_num;
    public int sp_storage_num;
    public String sp_price_str;

    public int getGoods_id() {
        return goods_id;
    }

    public String getSp_price() {
        return sp_price;
    }

    public String getSp_value() {
        return sp_value;
    }

    public String getSp_value_id() {
        return sp_value_id;
    }

    public int getSp_select_num() {
        return sp_select_num;
    }

    public int getSp_storage_num() {
        return sp_storage_num;
    }

    public String getSp_price_str() {
        return sp_price_str;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public void setSp_price(String sp_price) {
        this.sp_price = sp_price;
    }

    public void setSp_value(String sp_value) {
        this.sp_value = sp_value;
    }

    public void setSp_value_id(String sp_value_id) {
        this.sp_value_id = sp_value_id;
    }

    public void setSp_select_num(int sp_select_num) {
        this.sp_select_num = sp_select_num;
    }

    public void setSp_storage_num(int sp_storage_num) {
        this.sp_storage_num = sp_storage_num;
    }

    public void setSp_price_str(String sp_price_str) {
        this.sp_price_str = sp_price_str;
    }
}
