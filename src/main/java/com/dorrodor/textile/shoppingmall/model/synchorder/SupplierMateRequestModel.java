/*
 * Each of the six values comes only through the constructor, and only getters follow, so nothing
 * outside the class can change an item after it is built.
 */
package com.dorrodor.textile.shoppingmall.model.synchorder;

/**
 * One item-to-supplier match sent in the "datas" list of the batch matching call.
 */
public class SupplierMateRequestModel {
    private long itemId;
    private String storeId;
    private int platType;
    private String price;
    private String ecSpuId;
    private String ecSkuId;

    public long getItemId() {
        return itemId;
    }

    public String getStoreId() {
        return storeId;
    }

    public int getPlatType() {
        return platType;
    }

    public String getPrice() {
        return price;
    }

    public String getEcSpuId() {
        return ecSpuId;
    }

    public String getEcSkuId() {
        return ecSkuId;
    }

    /**
     * The constructor stores each argument as given and checks none, so a null price or id reaches
     * the request unchanged.
     */
    public SupplierMateRequestModel(long itemId, String storeId, int platType, String price, String ecSpuId, String ecSkuId) {
        this.itemId = itemId;
        this.storeId = storeId;
        this.platType = platType;
        this.price = price;
        this.ecSpuId = ecSpuId;
        this.ecSkuId = ecSkuId;
    }
}
