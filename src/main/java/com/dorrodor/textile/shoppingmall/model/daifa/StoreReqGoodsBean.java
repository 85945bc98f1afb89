/*
 * Groups one store's id and name with the ReqGoodsBean items requested from it; the list may be
 * null.
 */
package com.dorrodor.textile.shoppingmall.model.daifa;

import com.jalrator.textile.common.model.BaseModel;

import java.io.Serializable;
import java.util.ArrayList;

public class StoreReqGoodsBean implements BaseModel,Serializable{
    public ArrayList<ReqGoodsBean> mReqGoodsBeanList;
    public String store_id;
    public String storename;
}
