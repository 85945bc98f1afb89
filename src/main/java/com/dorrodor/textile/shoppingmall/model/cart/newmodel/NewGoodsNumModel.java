/*
 * Holds the three int values of a count change: code, goods_num and goods_storage, each 0 until
 * set.
 */
package com.dorrodor.textile.shoppingmall.model.cart.newmodel;

import com.jalrator.textile.common.model.BaseModel;

/**
 * Result of changing a cart line's count; code 102 means more than goods_storage.
 */
public class NewGoodsNumModel implements BaseModel {
    private int code;
    /**
     * Nothing here clamps goods_num to goods_storage; a caller compares the raw values, for
     * example 5 against a stock of 3.
     */
    private int goods_num;
    private int goods_storage;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getGoods_num() {
        return goods_num;
    }

    public void setGoods_num(int goods_num) {
        this.goods_num = goods_num;
    }

    public int getGoods_storage() {
        return goods_storage;
    }

    public void setGoods_storage(int goods_storage) {
        this.goods_storage = goods_storage;
    }
}
