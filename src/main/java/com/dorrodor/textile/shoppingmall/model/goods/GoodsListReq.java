/*
 * Collects query parameters for a goods list request in one ArrayMap keyed by parameter name. The
 * named setters all route through setParameter, so an empty value removes its key instead of
 * storing it. buildParameter hands out that same map.
 */
package com.dorrodor.textile.shoppingmall.model.goods;

import androidx.collection.ArrayMap;

import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.model.BaseModel;

/**
 * 商品列表请求参数
 */
public class GoodsListReq implements BaseModel {

    public final static String KEY_STC_ID = "stc_id";
    public final static String KEY_BRAND_ID = "brandid";
    public final static String KEY_GC_ID = "gc_id";

    ArrayMap<String, String> mapParameters = new ArrayMap<>();

    /**
     * Returns the live map, not a copy, so later setParameter or clearAll calls change what a
     * caller already holds.
     */
    public ArrayMap<String, String> buildParameter() {
        return mapParameters;
    }

    /**
     * A name rejected by StringUtil.isNotEmpty is ignored. A value rejected by it removes the key, so the
     * earlier value is cleared rather than replaced.
     */
    public void setParameter(String name, String value) {
        if (StringUtil.isNotEmpty(name)) {
            if (StringUtil.isNotEmpty(value)) {
                mapParameters.put(name, value);
            } else {
                mapParameters.remove(name);
            }
        }
    }

    /**
     * Never returns null: a missing key, or a value that StringUtil.isNotEmpty rejects, yields "".
     */
    public String getParameter(String name) {
        String result = "";
        if (StringUtil.isNotEmpty(name) && mapParameters.containsKey(name)) {
            String value = mapParameters.get(name);
            result = StringUtil.isNotEmpty(value) ? value : "";
        }
        return result;
    }

    public void setStoreId(String storeId) {
        setParameter("store_id", storeId);
    }

    public void setBrandId(String brandId) {
        setParameter(KEY_BRAND_ID, brandId);
    }

    public void setStcId(String stcId) {
        setParameter(KEY_STC_ID, stcId);
    }

    public void setGcId(String gcId) {
        setParameter(KEY_GC_ID, gcId);
    }

    public void setKeyword(String keyword) {
        setParameter("keyword", keyword);
    }

    /**
     * The first argument is stored under "orderkey" and the second under "order"; an empty value
     * for either removes that key.
     */
    public void setOrder(String order, String key) {
        setParameter("orderkey", order);
        setParameter("order", key);
    }

    /**
     * The value is stored under the key "abscale".
     */
    public void setAdscole(String adscole) {
        setParameter("abscale", adscole);
    }

    public void setMallChannel(String mallChannel) {
        setParameter("mallchannel", mallChannel);
    }

    /**
     * Empties the shared map, so any map taken earlier from buildParameter is emptied too.
     */
    public void clearAll() {
        mapParameters.clear();
    }
}
