/*
 * Holds a store's id and name; the id is a primitive long, so it defaults to 0 when unset and
 * never reads as null.
 */
package com.dorrodor.textile.shoppingmall.model.payment;

import com.jalrator.textile.common.model.BaseModel;

/**
 * A store found by name for a credit contract.
 */
public class GetStoresModel implements BaseModel {
    private long storeId;
    private String storeName;

    public long getStoreId() {
        return storeId;
    }

    public void setStoreId(long storeId) {
        this.storeId = storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }
}
