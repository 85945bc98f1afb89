package com.jalrator.textile.common.model;

/**
 * The market (store) this build belongs to, read from the StoreInfoData asset.
 */
public class AppStoreInfo {
    private String storeId;
    private String storeCode;
    private String storeName;
    private String industrialBeltFlag;

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getIndustrialBeltFlag() {
        return industrialBeltFlag;
    }

    public void setIndustrialBeltFlag(String industrialBeltFlag) {
        this.industrialBeltFlag = industrialBeltFlag;
    }
}
