/*
 * Holds one browsed item as its goods name, its price and an href, all strings that the getters
 * return as set. The price is not parsed, and the href is stored without checks.
 */
package com.dorrodor.textile.user.model.history;

import com.jalrator.textile.common.model.BaseModel;

/**
 * An entry of the browse history.
 */
public class BrowseModel implements BaseModel {
    private String goods_name;
    private String goods_price;
    private String href;

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }
}
