/*
 * Holds one page of refund records: current and pages give the page position, and records holds
 * the entries as nested RecordsBean objects. Each RecordsBean carries the same kind of refund
 * fields as ErpRefundDetailModel, plus oldOrder, refundConfirm and orderChannel, and has its own
 * nested goods bean. All members are plain getter and setter pairs with no checks. Unset numbers
 * stay 0 and unset objects and lists stay null.
 */
package com.dorrodor.textile.shoppingmall.model.goods;

import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;
import java.util.ArrayList;

public class ErpRefundListModel implements BaseModel {

    /**
     * Current page number. It starts at 0, and nothing here checks it against pages.
     */
    private int current;
    private int pages;
    /**
     * Null until set. getRecords returns this same list, so appending to it changes this model.
     */
    private ArrayList<RecordsBean> records;

    public int getCurrent() {
        return current;
    }

    public int getPages() {
        return pages;
    }

    public ArrayList<RecordsBean> getRecords() {
        return records;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public void setRecords(ArrayList<RecordsBean> records) {
        this.records = records;
    }

    /**
     * One refund entry within the page. Its fields are set and read one by one, and none is
     * derived from another.
     */
    public static class RecordsBean implements BaseModel {

        /**
         * Numeric code kept beside afterSalesTypeName. Setting one does not update the other, and
         * the same holds for refundState and refundStateName.
         */
        private int afterSalesType;
        private String afterSalesTypeName;
        private String applyTime;
        private int channelId;
        /**
         * A long here, while ErpRefundDetailModel stores id as an int, so moving an id from this
         * record into the detail model needs an explicit narrowing cast to int.
         */
        private long id;
        private String logisticsCompany;
        private BigDecimal logisticsFee;
        private int logisticsId;
        private String logisticsNo;
        private boolean open;
        private String outOrderSn;
        private int oldOrder;
        /**
         * Amounts and fees use BigDecimal for exact decimal values and stay null until set, as
         * does realLogisticsFee.
         */
        private BigDecimal refundAmountTotal;
        private int refundConfirm;
        private int refundMeth;
        private int orderChannel;
        private String refundOrderSn;
        private String refundReason;
        private int refundState;
        private String refundStateName;
        /**
         * Holds RecordsBean.RefundOrderGoodsListBean, not
         * ErpRefundDetailModel.RefundOrderGoodsListBean. The two share a simple name but are
         * distinct types, so entries cannot be put into the other model's list without building
         * new objects field by field.
         */
        private ArrayList<RefundOrderGoodsListBean> refundOrderGoodsList;
        private ArrayList<String> refundVoucherList;
        private BigDecimal realLogisticsFee;
        private String finishTime;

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

        public long getId() {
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

        public int getOldOrder() {
            return oldOrder;
        }

        public int getOrderChannel() {
            return orderChannel;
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

        public int getRefundConfirm() {
            return refundConfirm;
        }

        public int getRefundMeth() {
            return refundMeth;
        }

        /**
         * Returns the stored list itself, not a copy, and null when it was never set.
         */
        public ArrayList<RefundOrderGoodsListBean> getRefundOrderGoodsList() {
            return refundOrderGoodsList;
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

        /**
         * Returns the same voucher list reference that setRefundVoucherList stored.
         */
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

        public void setId(long id) {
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

        public void setOldOrder(int oldOrder) {
            this.oldOrder = oldOrder;
        }

        public void setOpen(boolean open) {
            this.open = open;
        }

        public void setOrderChannel(int orderChannel) {
            this.orderChannel = orderChannel;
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

        public void setRefundConfirm(int refundConfirm) {
            this.refundConfirm = refundConfirm;
        }

        public void setRefundMeth(int refundMeth) {
            this.refundMeth = refundMeth;
        }

        public void setRefundOrderGoodsList(ArrayList<RefundOrderGoodsListBean> refundOrderGoodsList) {
            this.refundOrderGoodsList = refundOrderGoodsList;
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
         * Goods line inside a list record. Unlike the detail model's goods bean, it adds
         * refundOrderSn, keeps goodsPrice as an int and successRefundNum as Object, and has no
         * Copy method.
         */
        public static class RefundOrderGoodsListBean implements BaseModel {

            private int applyRefundNum;
            private int goodsId;
            private String goodsImageUrl;
            private String goodsName;
            /**
             * An int here, while the detail bean's price is a String, so mapping between them
             * needs a conversion. For example, String.valueOf(1200) gives "1200".
             */
            private int goodsPrice;
            private String goodsSpec;
            private String refundOrderSn;
            private int shipNum;
            private int storeId;
            private String storeName;
            /**
             * Typed Object, so the value keeps whatever runtime type it was set with. Callers must
             * check it with instanceof before treating it as a number, and it is null until set.
             */
            private Object successRefundNum;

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

            public int getGoodsPrice() {
                return goodsPrice;
            }

            public String getGoodsSpec() {
                return goodsSpec;
            }

            public String getRefundOrderSn() {
                return refundOrderSn;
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

            /**
             * Returns the stored Object as is, with no conversion.
             */
            public Object getSuccessRefundNum() {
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

            public void setGoodsPrice(int goodsPrice) {
                this.goodsPrice = goodsPrice;
            }

            public void setGoodsSpec(String goodsSpec) {
                this.goodsSpec = goodsSpec;
            }

            public void setRefundOrderSn(String refundOrderSn) {
                this.refundOrderSn = refundOrderSn;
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

            public void setSuccessRefundNum(Object successRefundNum) {
                this.successRefundNum = successRefundNum;
            }
        }
    }
}
