/*
 * Holds one record of goods image and name, store name, several amounts, a numeric state and type
 * each paired with display text, extra info lines and a list of log entries. Every field is
 * private and reached only through a getter and setter that store and return values as given, with
 * no checks or conversion.
 */
package com.dorrodor.textile.shoppingmall.model.goods;

import java.util.List;

public class GoodsReturnedProgressModel {

    private String goodsImage;
    private String goodsName;
    /**
     * All amounts are Strings, so no arithmetic or formatting happens here, and callers get back
     * exactly the text that was set.
     */
    private String refundAmount;
    private String refundApplyOrder;
    private String storeName;
    /**
     * state and state_cn are set separately, and nothing here keeps the number and its text in
     * step; the same holds for type and type_cn.
     */
    private int state;
    private String state_cn;
    private int type;
    private String type_cn;
    private String uniqueCode;
    private String applyRefundAmount;
    private String balanceRefundAmount;
    private String creditRefundAmount;
    /**
     * Both lists stay null until set. The getters return the stored list itself, so changes
     * through a returned list alter this object.
     */
    private List<String> otherInfos;
    private List<RefundLogListBean> refundLogList;

    public String getGoodsImage() {
        return goodsImage;
    }

    public void setGoodsImage(String goodsImage) {
        this.goodsImage = goodsImage;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getRefundAmount() {
        return refundAmount;
    }

    public void setRefundAmount(String refundAmount) {
        this.refundAmount = refundAmount;
    }

    public String getRefundApplyOrder() {
        return refundApplyOrder;
    }

    public void setRefundApplyOrder(String refundApplyOrder) {
        this.refundApplyOrder = refundApplyOrder;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getState_cn() {
        return state_cn;
    }

    public void setState_cn(String state_cn) {
        this.state_cn = state_cn;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getType_cn() {
        return type_cn;
    }

    public void setType_cn(String type_cn) {
        this.type_cn = type_cn;
    }

    public String getUniqueCode() {
        return uniqueCode;
    }

    public void setUniqueCode(String uniqueCode) {
        this.uniqueCode = uniqueCode;
    }

    public String getApplyRefundAmount() {
        return applyRefundAmount;
    }

    public void setApplyRefundAmount(String applyRefundAmount) {
        this.applyRefundAmount = applyRefundAmount;
    }

    public String getBalanceRefundAmount() {
        return balanceRefundAmount;
    }

    public void setBalanceRefundAmount(String balanceRefundAmount) {
        this.balanceRefundAmount = balanceRefundAmount;
    }

    public String getCreditRefundAmount() {
        return creditRefundAmount;
    }

    public void setCreditRefundAmount(String creditRefundAmount) {
        this.creditRefundAmount = creditRefundAmount;
    }

    public List<String> getOtherInfos() {
        return otherInfos;
    }

    public void setOtherInfos(List<String> otherInfos) {
        this.otherInfos = otherInfos;
    }

    public List<RefundLogListBean> getRefundLogList() {
        return refundLogList;
    }

    public void setRefundLogList(List<RefundLogListBean> refundLogList) {
        this.refundLogList = refundLogList;
    }

    /**
     * A single log entry; createTime is kept as a String and never parsed here.
     */
    public static class RefundLogListBean {

        private String createTime;
        private String eventContent;

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getEventContent() {
            return eventContent;
        }

        public void setEventContent(String eventContent) {
            this.eventContent = eventContent;
        }
    }
}
