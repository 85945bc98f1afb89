/*
 * Pairs a quantity with a store id. The one-argument constructor copies productnum and store_id
 * from a ReqGoodsBean, which must not be null.
 */
package com.dorrodor.textile.shoppingmall.model.daifa;

import com.jalrator.textile.common.model.BaseModel;

import java.io.Serializable;

public class ReqDaiFaGoods implements BaseModel,Serializable{
    public int pnum;
    public String storeid;

    public ReqDaiFaGoods(ReqGoodsBean bean) {
        this.pnum = bean.productnum;
        this.storeid = bean.store_id;
    }

    public ReqDaiFaGoods() {
    }
}
