/*
 * Carries the details of one refund: ids and order numbers, state codes with display names,
 * amounts and logistics fees as BigDecimal, times as strings, voucher strings and a list of
 * refunded goods held as nested RefundOrderGoodsListBean objects. Every field is reached through a
 * getter and setter pair with no checks. A field never set keeps its Java default: 0 for ints,
 * false for open, and null for strings, amounts and lists. The nested bean adds a static Copy
 * method that builds a field-by-field duplicate of one goods entry.
 */
package com.dorrodor.textile.shoppingmall.model.goods;

import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;
import java.util.ArrayList;

public class ErpRefundDetailModel implements BaseModel {

    /**
     * Numeric code kept beside afterSalesTypeName. The class does not link the two, so setting one
     * leaves the other unchanged.
     */
    private int afterSalesType;
    /**
     * Same pattern as afterSalesType: this code and refundStateName are set separately and never
     * kept in step here.
     */
    private int refundState;
    private String applyTime;
    private String afterSalesTypeName;
    /**
     * BigDecimal keeps the amount exact in decimal. It stays null until set, so readers must
     * handle null.
     */
    private BigDecimal refundAmountTotal;
    private int id;
    private String refundStateName;
    /**
     * Read by isOpen and written by setOpen. It starts false.
     */
    private boolean open;
    private int channelId;
    private String refundReason;
    private String outOrderSn;
    private String logisticsCompany;
    private int logisticsId;
    private String logisticsNo;
    private BigDecimal logisticsFee;
    private String finishTime;
    private BigDecimal realLogisticsFee;
    private int refundMeth;
    private String refundOrderSn;
    /**
     * The same list reference is stored and returned, so adding to the list from
     * getRefundVoucherList changes this model.
     */
    private ArrayList<String> refundVoucherList;
    /**
     * Leaves every field at its default, including a null goods list.
     */
    public ErpRefundDetailModel() {
    }

    /**
     * Sets only the goods list and keeps the given reference. All other fields keep their
     * defaults.
     */
    public ErpRefundDetailModel(ArrayList<RefundOrderGoodsListBean> refundOrderGoodsViewVOList) {
        this.refundOrderGoodsViewVOList = refundOrderGoodsViewVOList;
    }

    /**
     * Declared after the constructors but initialized like any field. It is null unless set by the
     * one-argument constructor or its setter.
     */
    private ArrayList<RefundOrderGoodsListBean> refundOrderGoodsViewVOList;

    public int getAfterSalesType() {
        return afterSalesType;
    }

    public String getAfterSalesTypeName() {
        return afterSalesTypeName;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public int getChannelId() {
        return channelId;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public int getId() {
        return id;
    }

    public String getLogisticsCompany() {
        return logisticsCompany;
    }

    public BigDecimal getLogisticsFee() {
        return logisticsFee;
    }

    public int getLogisticsId() {
        return logisticsId;
    }

    public String getLogisticsNo() {
        return logisticsNo;
    }

    public String getOutOrderSn() {
        return outOrderSn;
    }

    public BigDecimal getRealLogisticsFee() {
        return realLogisticsFee;
    }

    public BigDecimal getRefundAmountTotal() {
        return refundAmountTotal;
    }

    public int getRefundMeth() {
        return refundMeth;
    }

    /**
     * Returns the stored list itself, not a copy, and null when it was never set.
     */
    public ArrayList<RefundOrderGoodsListBean> getRefundOrderGoodsViewVOList() {
        return refundOrderGoodsViewVOList;
    }

    public String getRefundOrderSn() {
        return refundOrderSn;
    }

    public String getRefundReason() {
        return refundReason;
    }

    public int getRefundState() {
        return refundState;
    }

    public String getRefundStateName() {
        return refundStateName;
    }

    public ArrayList<String> getRefundVoucherList() {
        return refundVoucherList;
    }

    public boolean isOpen() {
        return open;
    }

    public void setAfterSalesType(int afterSalesType) {
        this.afterSalesType = afterSalesType;
    }

    public void setAfterSalesTypeName(String afterSalesTypeName) {
        this.afterSalesTypeName = afterSalesTypeName;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public void setFinishTime(String finishTime) {
        this.finishTime = finishTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLogisticsCompany(String logisticsCompany) {
        this.logisticsCompany = logisticsCompany;
    }

    public void setLogisticsFee(BigDecimal logisticsFee) {
        this.logisticsFee = logisticsFee;
    }

    public void setLogisticsId(int logisticsId) {
        this.logisticsId = logisticsId;
    }

    public void setLogisticsNo(String logisticsNo) {
        this.logisticsNo = logisticsNo;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public void setOutOrderSn(String outOrderSn) {
        this.outOrderSn = outOrderSn;
    }

    public void setRealLogisticsFee(BigDecimal realLogisticsFee) {
        this.realLogisticsFee = realLogisticsFee;
    }

    public void setRefundAmountTotal(BigDecimal refundAmountTotal) {
        this.refundAmountTotal = refundAmountTotal;
    }

    public void setRefundMeth(int refundMeth) {
        this.refundMeth = refundMeth;
    }

    public void setRefundOrderGoodsViewVOList(ArrayList<RefundOrderGoodsListBean> refundOrderGoodsViewVOList) {
        this.refundOrderGoodsViewVOList = refundOrderGoodsViewVOList;
    }

    public void setRefundOrderSn(String refundOrderSn) {
        this.refundOrderSn = refundOrderSn;
    }

    public void setRefundReason(String refundReason) {
        this.refundReason = refundReason;
    }

    public void setRefundState(int refundState) {
        this.refundState = refundState;
    }

    public void setRefundStateName(String refundStateName) {
        this.refundStateName = refundStateName;
    }

    public void setRefundVoucherList(ArrayList<String> refundVoucherList) {
        this.refundVoucherList = refundVoucherList;
    }

    /**
     * One goods line of a refund: shipped, applied-for and successfully refunded counts, plus
     * product and store labels, with goodsPrice held as a string. A different type with the same
     * simple name is nested in ErpRefundListModel.RecordsBean, so imports must pick the right one.
     */
    public static class RefundOrderGoodsListBean implements BaseModel {

        /**
         * No bound links shipNum, applyRefundNum and successRefundNum in this class. Each is a
         * plain int starting at 0.
         */
        private int goodsId;
        private int shipNum;
        private int successRefundNum;
        private int applyRefundNum;
        private String goodsImageUrl;
        private String goodsPrice;
        private String goodsName;
        private String storeName;
        private String goodsSpec;
        private int storeId;

        /**
         * Returns null for null input. Otherwise it returns a new bean with all ten fields copied
         * from the given one. String fields share references, which is enough because strings
         * cannot change. Example: copying a bean with applyRefundNum 2 and shipNum 5 gives a
         * separate bean with the same 2 and 5, and setApplyRefundNum(1) on the copy leaves the
         * source at 2.
         */
        public static RefundOrderGoodsListBean Copy(RefundOrderGoodsListBean goodsListBean) {
            if (goodsListBean == null) {
                return null;
            }
            // Fields are assigned directly, which Copy can do because it sits inside the class.
            RefundOrderGoodsListBean bean = new RefundOrderGoodsListBean();
            bean.applyRefundNum = goodsListBean.applyRefundNum;
            bean.goodsId = goodsListBean.goodsId;
            bean.goodsImageUrl = goodsListBean.goodsImageUrl;
            bean.goodsName = goodsListBean.goodsName;
            bean.goodsSpec = goodsListBean.goodsSpec;
            bean.storeName = goodsListBean.storeName;
            bean.goodsPrice = goodsListBean.goodsPrice;
            bean.storeId = goodsListBean.storeId;
            bean.successRefundNum = goodsListBean.successRefundNum;
            bean.shipNum = goodsListBean.shipNum;
            return bean;
        }

        public int getApplyRefundNum() {
            return applyRefundNum;
        }

        public int getGoodsId() {
            return goodsId;
        }

        public String getGoodsImageUrl() {
            return goodsImageUrl;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsPrice() {
            return goodsPrice;
        }

        public String getGoodsSpec() {
            return goodsSpec;
        }

        public int getShipNum() {
            return shipNum;
        }

        public int getStoreId() {
            return storeId;
        }

        public String getStoreName() {
            return storeName;
        }

        public int getSuccessRefundNum() {
            return successRefundNum;
        }

        public void setApplyRefundNum(int applyRefundNum) {
            this.applyRefundNum = applyRefundNum;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public void setGoodsImageUrl(String goodsImageUrl) {
            this.goodsImageUrl = goodsImageUrl;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public void setGoodsPrice(String goodsPrice) {
            this.goodsPrice = goodsPrice;
        }

        public void setGoodsSpec(String goodsSpec) {
            this.goodsSpec = goodsSpec;
        }

        public void setShipNum(int shipNum) {
            this.shipNum = shipNum;
        }

        public void setStoreId(int storeId) {
            this.storeId = storeId;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public void setSuccessRefundNum(int successRefundNum) {
            this.successRefundNum = successRefundNum;
        }
    }
}
