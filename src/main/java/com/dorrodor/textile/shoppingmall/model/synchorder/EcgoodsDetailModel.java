/*
 * Holds the values of one goods detail entry as a mutable bean: each value has a private field
 * with a getter and setter, and there is no constructor beyond the default, so every field starts
 * at zero or null until set. The only getter that computes anything is getEcGoodsPriceStr, which
 * turns the BigDecimal price into two-decimal text, while getEcGoodsPrice hands back the stored
 * object unchanged and may return null. Times, accounts and the purchase price are kept as strings
 * exactly as set, with no parsing or formatting. Setters do no checking, so null, empty or
 * negative values are stored as given.
 */
package com.dorrodor.textile.shoppingmall.model.synchorder;

import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class EcgoodsDetailModel implements BaseModel {
    private int channelId;
    private int cofcTemplateId;
    private String createAccount;
    /**
     * Kept as text; nothing in this class parses or validates it, and the same holds for
     * updateTime.
     */
    private String createTime;
    private int deliverType;
    private String ecGoodsCommonId;
    private String ecGoodsId;
    private String ecGoodsImage;
    private String ecGoodsName;
    /**
     * The only amount held as a BigDecimal; it stays null until setEcGoodsPrice receives a value,
     * which is why the string getter has to guard for null.
     */
    private BigDecimal ecGoodsPrice;
    private int ecGoodsStorage;
    private String ecSkuName;
    private int ecStoreId;
    private int goodsError;
    private String goodsRemark;
    /**
     * The only long-typed value; every other numeric id here is an int.
     */
    private long id;
    private int matchError;
    private int matchType;
    private String outStoreSku;
    private String outStoreSpu;
    /**
     * Held as a string, unlike ecGoodsPrice, so no getter rounds it or gives it a default when it
     * is null.
     */
    private String purchasePrice;
    private String remark;
    private int status;
    private String supplierName;
    private int takeTemplateId;
    private String updateAccount;
    private String updateTime;
    /**
     * Stored as a plain int and zero until set, like the other int fields.
     */
    private int uuid;

    public int getChannelId() {
        return channelId;
    }

    public int getCofcTemplateId() {
        return cofcTemplateId;
    }

    public String getCreateAccount() {
        return createAccount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getDeliverType() {
        return deliverType;
    }

    public String getEcGoodsCommonId() {
        return ecGoodsCommonId;
    }

    public String getEcGoodsId() {
        return ecGoodsId;
    }

    public String getEcGoodsImage() {
        return ecGoodsImage;
    }

    public String getEcGoodsName() {
        return ecGoodsName;
    }

    /**
     * Returns the stored object itself, so callers may get null or a value with any scale;
     * getEcGoodsPriceStr is the form with a null guard and a fixed two decimals.
     */
    public BigDecimal getEcGoodsPrice() {
        return ecGoodsPrice;
    }

    /**
     * Rounds to two decimals with RoundingMode.UP, which moves away from zero: 12.341 gives
     * "12.35", -1.231 gives "-1.24", and 5 is padded to "5.00". The field itself is left
     * unchanged.
     */
    public String getEcGoodsPriceStr() {
        // A missing price reads as "0.00" instead of setScale throwing a NullPointerException.
        if (ecGoodsPrice == null) {
            return "0.00";
        }
        return ecGoodsPrice.setScale(2, RoundingMode.UP).toString();
    }

    public int getEcGoodsStorage() {
        return ecGoodsStorage;
    }

    public String getEcSkuName() {
        return ecSkuName;
    }

    public int getEcStoreId() {
        return ecStoreId;
    }

    public int getGoodsError() {
        return goodsError;
    }

    public String getGoodsRemark() {
        return goodsRemark;
    }

    public long getId() {
        return id;
    }

    public int getMatchError() {
        return matchError;
    }

    public int getMatchType() {
        return matchType;
    }

    public String getOutStoreSku() {
        return outStoreSku;
    }

    public String getOutStoreSpu() {
        return outStoreSpu;
    }

    public String getPurchasePrice() {
        return purchasePrice;
    }

    public String getRemark() {
        return remark;
    }

    public int getStatus() {
        return status;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public int getTakeTemplateId() {
        return takeTemplateId;
    }

    public String getUpdateAccount() {
        return updateAccount;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public int getUuid() {
        return uuid;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public void setCofcTemplateId(int cofcTemplateId) {
        this.cofcTemplateId = cofcTemplateId;
    }

    public void setCreateAccount(String createAccount) {
        this.createAccount = createAccount;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDeliverType(int deliverType) {
        this.deliverType = deliverType;
    }

    public void setEcGoodsCommonId(String ecGoodsCommonId) {
        this.ecGoodsCommonId = ecGoodsCommonId;
    }

    public void setEcGoodsId(String ecGoodsId) {
        this.ecGoodsId = ecGoodsId;
    }

    public void setEcGoodsImage(String ecGoodsImage) {
        this.ecGoodsImage = ecGoodsImage;
    }

    public void setEcGoodsName(String ecGoodsName) {
        this.ecGoodsName = ecGoodsName;
    }

    /**
     * Stores the reference as passed; after a null here, getEcGoodsPrice returns null and
     * getEcGoodsPriceStr returns "0.00".
     */
    public void setEcGoodsPrice(BigDecimal ecGoodsPrice) {
        this.ecGoodsPrice = ecGoodsPrice;
    }

    public void setEcGoodsStorage(int ecGoodsStorage) {
        this.ecGoodsStorage = ecGoodsStorage;
    }

    public void setEcSkuName(String ecSkuName) {
        this.ecSkuName = ecSkuName;
    }

    public void setEcStoreId(int ecStoreId) {
        this.ecStoreId = ecStoreId;
    }

    public void setGoodsError(int goodsError) {
        this.goodsError = goodsError;
    }

    public void setGoodsRemark(String goodsRemark) {
        this.goodsRemark = goodsRemark;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setMatchError(int matchError) {
        this.matchError = matchError;
    }

    public void setMatchType(int matchType) {
        this.matchType = matchType;
    }

    public void setOutStoreSku(String outStoreSku) {
        this.outStoreSku = outStoreSku;
    }

    public void setOutStoreSpu(String outStoreSpu) {
        this.outStoreSpu = outStoreSpu;
    }

    /**
     * Accepts any string, including one that is not a number, since nothing here converts it.
     */
    public void setPurchasePrice(String purchasePrice) {
        this.purchasePrice = purchasePrice;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public void setTakeTemplateId(int takeTemplateId) {
        this.takeTemplateId = takeTemplateId;
    }

    public void setUpdateAccount(String updateAccount) {
        this.updateAccount = updateAccount;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUuid(int uuid) {
        this.uuid = uuid;
    }
}
