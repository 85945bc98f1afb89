/*
 * Public-field record of one requested product: ids, names, weight, price, image text, quantity
 * and an is_custom int. Numbers stay 0 until set.
 */
package com.dorrodor.textile.shoppingmall.model.daifa;

import com.jalrator.textile.common.model.BaseModel;

import java.io.Serializable;

public class ReqGoodsBean implements BaseModel,Serializable{
    public int goods_id;
    public String productname;
    public String storename;
    public float productweight;
    public String store_id;
    public float productprice;
    public String goods_images;
    public int productnum;
    public int is_custom;
}
