/*
 * A goods id and a quantity with public fields, set once by the only constructor.
 */
package com.dorrodor.textile.shoppingmall.model.cart.newmodel;

import com.jalrator.textile.common.model.BaseModel;

public class ConfirmOrderRequestModel implements BaseModel {
    public long goods_id;
    public int num;

    public ConfirmOrderRequestModel(long goods_id, int num) {
        this.goods_id = goods_id;
        this.num = num;
    }
}
