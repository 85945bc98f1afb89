/*
 * Public-field record for one store, with prices and contact details as strings and is_buy as an
 * int. Two getters filter their field, turning a missing value or the literal text "null" into "".
 * Reading those public fields directly skips that filter.
 */
package com.dorrodor.textile.shoppingmall.model.daifa;

import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.model.BaseModel;

import java.io.Serializable;

public class GoodsBranBean implements BaseModel,Serializable {
    public String id;
    public String store_id;
    public String price1;
    public String price2;
    public String store_zy;
    public Object store_zk;
    public String store_name;
    /**
     * Starts as "" rather than null. getStore_phone still guards against a null or "null" value
     * set later.
     */
    public String store_phone = "";
    public String store_domain;
    public String store_bm;
    public String store_qybm;
    public String store_qq;
    public String df_store_id;

    public int is_buy;
    public String store_area_info = "";

    public int getIs_buy() {
        return is_buy;
    }

    public void setIs_buy(int is_buy) {
        this.is_buy = is_buy;
    }
    /**
     * Returns "" when StringUtil.isEmpty holds or when StringUtil.isEqual holds against the text "null", so
     * callers never show that text.
     */
    public String getStore_area_info() {
        if(StringUtil.isEmpty(this.store_area_info) || StringUtil.isEqual("null",store_area_info))return "";
        return store_area_info;
    }

    /**
     * Same rule as getStore_area_info: an empty value or the text "null" gives "", and any other
     * value is returned unchanged.
     */
    public String getStore_phone() {
        if(StringUtil.isEmpty(this.store_phone) || StringUtil.isEqual("null",store_phone))return "";
        return store_phone;
    }
}
