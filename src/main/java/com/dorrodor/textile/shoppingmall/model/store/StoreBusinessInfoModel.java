package com.dorrodor.textile.shoppingmall.model.store;

import com.jalrator.textile.common.model.BaseModel;

/**
 * Payload of the store business info call. The field name is a guess (nothing in the first commit
 * reads it).
 */
public class StoreBusinessInfoModel implements BaseModel {
    /**
     * The business licence picture.
     */
    private String business_licence;

    public String getBusiness_licence() {
        return business_licence;
    }

    public void setBusiness_licence(String business_licence) {
        this.business_licence = business_licence;
    }
}
