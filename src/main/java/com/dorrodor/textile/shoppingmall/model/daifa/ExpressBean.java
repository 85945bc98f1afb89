/*
 * Plain public-field record for one express delivery option. price is a string, so it must be
 * parsed before any arithmetic.
 */
package com.dorrodor.textile.shoppingmall.model.daifa;

import com.jalrator.textile.common.model.BaseModel;

import java.io.Serializable;

public class ExpressBean implements BaseModel,Serializable {
    public String id;  //快递服务ID
    public String description;  //快递介绍
    public String is_default;  //是否第一组 （第一组的数据放在第一位）
    public String price ;//快递金额
    public String title ;//快递名称
}
