/*
 * Pairs a goods id string with a quantity in public fields, filled by the two-argument constructor
 * or set directly after the empty one.
 */
package com.dorrodor.textile.shoppingmall.model.goods;

import com.jalrator.textile.common.model.BaseModel;

public class CheckBuyGoodsIdModel implements BaseModel {
    public int num;
    public String goods_id;

    public CheckBuyGoodsIdModel(String goods_id, int num) {
        this.goods_id = goods_id;
        this.num = num;
    }

    public CheckBuyGoodsIdModel() {
    }
}
