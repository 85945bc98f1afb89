/*
 * Holds the id, name and icon of an order's store as three strings, each with a getter and setter;
 * nothing is parsed, so the id stays text even where it looks numeric.
 */
package com.dorrodor.textile.shoppingmall.model.order;

import com.jalrator.textile.common.model.BaseModel;

/**
 * The store of an order.
 */
public class OrderStore implements BaseModel {
    private String store_id;
    private String store_name;
    private String store_icon;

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

    public String getStore_icon() {
        return store_icon;
    }

    public void setStore_icon(String store_icon) {
        this.store_icon = store_icon;
    }
}
