/*
 * Holds one goods entry of an advert block (id, name, image and price, all as strings) with plain
 * getters and setters; unlike several of the neighbouring home models, it does not implement
 * Parcelable.
 */
package com.dorrodor.textile.shoppingmall.model.home;

import com.jalrator.textile.common.model.BaseModel;

/**
 * A goods item of an advert block.
 */
public class GoodsListBean implements BaseModel {

    private String goods_id;
    private String goods_name;
    private String goods_image;
    /**
     * The price is text, so parse it before doing any arithmetic.
     */
    private String goods_price;

    public String getGoods_id() {
        return goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getGoods_image() {
        return goods_image;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public void setGoods_image(String goods_image) {
        this.goods_image = goods_image;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

}
