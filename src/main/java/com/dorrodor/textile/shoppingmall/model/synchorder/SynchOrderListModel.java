/*
 * Holds one page of synced orders. Each record has its two order numbers, the store name, pay
 * time, buyer and seller notes, two amounts as BigDecimal, a list of goods lines and one receiver
 * address. Goods lines carry display name, image, spec, price, a count, SKU and store text, and
 * three int codes. The only behaviour is the address toString, which joins three fields into one
 * display line; everything else only stores and returns references.
 */
package com.dorrodor.textile.shoppingmall.model.synchorder;

import com.jalrator.textile.common.model.BaseModel;
import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * A page of orders synced from e-commerce stores.
 */
public class SynchOrderListModel implements BaseModel {
    /**
     * Null until set; an unset page and an empty one differ, so check both.
     */
    private ArrayList<RecordsBean> records;

    public ArrayList<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(ArrayList<RecordsBean> records) {
        this.records = records;
    }

    public static class RecordsBean implements BaseModel {
        /**
         * Two order numbers are held apart; nothing here derives one from the other, so each must
         * be set on its own.
         */
        private String orderSn;
        private String outOrderSn;
        private String ecStoreName;
        /**
         * Pay time is kept as a string, not a date type, so any sort by time has to parse it
         * first.
         */
        private String ecPayTime;
        private String buyerMessage;
        private String sellerRemark;
        /**
         * The amounts are BigDecimal, so add them with add() and compare them with compareTo,
         * since equals treats 1.0 and 1.00 as different.
         */
        private BigDecimal totalAmount;
        /**
         * Like the total, this is null until set, so adding it to totalAmount without a null check
         * throws a NullPointerException.
         */
        private BigDecimal showLogistAmount;
        /**
         * The doubled s in orderGoodss and OrderGoodssBean is part of both names; keep it when
         * referring to either.
         */
        private ArrayList<OrderGoodssBean> orderGoodss;
        /**
         * One address per order, null until set; the getter returns it as is, so call its toString
         * only after a null check.
         */
        private ReceiveAddressBean receiveAddressBean;

        public String getOrderSn() {
            return orderSn;
        }

        public void setOrderSn(String orderSn) {
            this.orderSn = orderSn;
        }

        public String getOutOrderSn() {
            return outOrderSn;
        }

        public void setOutOrderSn(String outOrderSn) {
            this.outOrderSn = outOrderSn;
        }

        public String getEcStoreName() {
            return ecStoreName;
        }

        public void setEcStoreName(String ecStoreName) {
            this.ecStoreName = ecStoreName;
        }

        public String getEcPayTime() {
            return ecPayTime;
        }

        public void setEcPayTime(String ecPayTime) {
            this.ecPayTime = ecPayTime;
        }

        public String getBuyerMessage() {
            return buyerMessage;
        }

        public void setBuyerMessage(String buyerMessage) {
            this.buyerMessage = buyerMessage;
        }

        public String getSellerRemark() {
            return sellerRemark;
        }

        public void setSellerRemark(String sellerRemark) {
            this.sellerRemark = sellerRemark;
        }

        public BigDecimal getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(BigDecimal totalAmount) {
            this.totalAmount = totalAmount;
        }

        public BigDecimal getShowLogistAmount() {
            return showLogistAmount;
        }

        public void setShowLogistAmount(BigDecimal showLogistAmount) {
            this.showLogistAmount = showLogistAmount;
        }

        public ArrayList<OrderGoodssBean> getOrderGoodss() {
            return orderGoodss;
        }

        public void setOrderGoodss(ArrayList<OrderGoodssBean> orderGoodss) {
            this.orderGoodss = orderGoodss;
        }

        public ReceiveAddressBean getReceiveAddressBean() {
            return receiveAddressBean;
        }

        public void setReceiveAddressBean(ReceiveAddressBean receiveAddressBean) {
            this.receiveAddressBean = receiveAddressBean;
        }

        public static class OrderGoodssBean implements BaseModel {
            private String showGoodsName;
            private String showGoodsImage;
            private String showGoodsSpec;
            /**
             * The line price is a BigDecimal while the count is an int, so a line total is
             * showGoodsPrice.multiply(BigDecimal.valueOf(goodsNum)); for example, 12.50 times 3
             * gives 37.50.
             */
            private BigDecimal showGoodsPrice;
            /**
             * A primitive int reads 0 until set, so an unset count and a zero count look alike.
             */
            private int goodsNum;
            private String outStoreSku;
            private String storeId;
            /**
             * These three codes are ints stored as given and read 0 until set; nothing here checks
             * their range.
             */
            private int goodsLabel;
            private int isComposeGoods;
            private int platType;

            public String getShowGoodsName() {
                return showGoodsName;
            }

            public void setShowGoodsName(String showGoodsName) {
                this.showGoodsName = showGoodsName;
            }

            public String getShowGoodsImage() {
                return showGoodsImage;
            }

            public void setShowGoodsImage(String showGoodsImage) {
                this.showGoodsImage = showGoodsImage;
            }

            public String getShowGoodsSpec() {
                return showGoodsSpec;
            }

            public void setShowGoodsSpec(String showGoodsSpec) {
                this.showGoodsSpec = showGoodsSpec;
            }

            public BigDecimal getShowGoodsPrice() {
                return showGoodsPrice;
            }

            public void setShowGoodsPrice(BigDecimal showGoodsPrice) {
                this.showGoodsPrice = showGoodsPrice;
            }

            public int getGoodsNum() {
                return goodsNum;
            }

            public void setGoodsNum(int goodsNum) {
                this.goodsNum = goodsNum;
            }

            public String getOutStoreSku() {
                return outStoreSku;
            }

            public void setOutStoreSku(String outStoreSku) {
                this.outStoreSku = outStoreSku;
            }

            public String getStoreId() {
                return storeId;
            }

            public void setStoreId(String storeId) {
                this.storeId = storeId;
            }

            public int getGoodsLabel() {
                return goodsLabel;
            }

            public void setGoodsLabel(int goodsLabel) {
                this.goodsLabel = goodsLabel;
            }

            public int getIsComposeGoods() {
                return isComposeGoods;
            }

            public void setIsComposeGoods(int isComposeGoods) {
                this.isComposeGoods = isComposeGoods;
            }

            public int getPlatType() {
                return platType;
            }

            public void setPlatType(int platType) {
                this.platType = platType;
            }
        }

        /**
         * Three strings, each null until set; only toString reads them together.
         */
        public static class ReceiveAddressBean implements BaseModel {
            private String receiverName;
            private String receiverMobile;
            private String receiverAddress;

            public String getReceiverName() {
                return receiverName;
            }

            public void setReceiverName(String receiverName) {
                this.receiverName = receiverName;
            }

            public String getReceiverMobile() {
                return receiverMobile;
            }

            public void setReceiverMobile(String receiverMobile) {
                this.receiverMobile = receiverMobile;
            }

            public String getReceiverAddress() {
                return receiverAddress;
            }

            public void setReceiverAddress(String receiverAddress) {
                this.receiverAddress = receiverAddress;
            }

            /**
             * The one-line receiver text the order detail shows.
             */
            @Override
            public String toString() {
                // Single spaces separate the parts, and concatenation turns a null part into the
                // word null: name N, mobile null and address A give "N null A".
                return receiverName + " " + receiverMobile + " " + receiverAddress;
            }
        }
    }
}
