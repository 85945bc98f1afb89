/*
 * Carries one int limit, max_goods_num, with a getter and setter; it stays 0 until set.
 */
package com.dorrodor.textile.shoppingmall.model.daifa;

import com.jalrator.textile.common.model.BaseModel;

public class AddOrderGoodsMaxNum  implements BaseModel {
    private int max_goods_num;

    public int getMax_goods_num() {
        return max_goods_num;
    }

    public void setMax_goods_num(int max_goods_num) {
        this.max_goods_num = max_goods_num;
    }
}
