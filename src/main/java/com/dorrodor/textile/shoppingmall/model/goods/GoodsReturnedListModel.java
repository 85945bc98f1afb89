/*
 * Holds a page of returned goods as a list of DataBean rows. Each row carries a unique code, goods
 * image, store name, goods name, typeCn and stateCn text, three refund amounts, a refund apply
 * order string and a list of other info lines. Every value is a string or string list, stored and
 * returned unchanged, and nothing here is parsed or checked.
 */
package com.dorrodor.textile.shoppingmall.model.goods;

import com.jalrator.textile.common.model.BaseModel;
import java.util.ArrayList;

/**
 * A page of returned goods.
 */
public class GoodsReturnedListModel implements BaseModel {
    /**
     * Null until setData; getData returns this same list, not a copy.
     */
    private ArrayList<DataBean> data;

    public ArrayList<DataBean> getData() {
        return data;
    }

    public void setData(ArrayList<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements BaseModel {
        /**
         * Kept as text; nothing here ensures it is unique across rows.
         */
        private String uniqueCode;
        private String goodsImage;
        private String storeName;
        private String goodsName;
        private String typeCn;
        private String stateCn;
        /**
         * The three refund amounts are independent strings; setting one does not change the
         * others, and none is parsed or summed here.
         */
        private String applyRefundAmount;
        private String creditRefundAmount;
        private String balanceRefundAmount;
        private String refundApplyOrder;
        /**
         * A list of extra lines, null until set; callers must check before iterating, and edits
         * through the getter change this row.
         */
        private ArrayList<String> otherInfos;

        public String getUniqueCode() {
            return uniqueCode;
        }

        public void setUniqueCode(String uniqueCode) {
            this.uniqueCode = uniqueCode;
        }

        public String getGoodsImage() {
            return goodsImage;
        }

        public void setGoodsImage(String goodsImage) {
            this.goodsImage = goodsImage;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getTypeCn() {
            return typeCn;
        }

        public void setTypeCn(String typeCn) {
            this.typeCn = typeCn;
        }

        public String getStateCn() {
            return stateCn;
        }

        public void setStateCn(String stateCn) {
            this.stateCn = stateCn;
        }

        public String getApplyRefundAmount() {
            return applyRefundAmount;
        }

        public void setApplyRefundAmount(String applyRefundAmount) {
            this.applyRefundAmount = applyRefundAmount;
        }

        public String getCreditRefundAmount() {
            return creditRefundAmount;
        }

        public void setCreditRefundAmount(String creditRefundAmount) {
            this.creditRefundAmount = creditRefundAmount;
        }

        public String getBalanceRefundAmount() {
            return balanceRefundAmount;
        }

        public void setBalanceRefundAmount(String balanceRefundAmount) {
            this.balanceRefundAmount = balanceRefundAmount;
        }

        public String getRefundApplyOrder() {
            return refundApplyOrder;
        }

        public void setRefundApplyOrder(String refundApplyOrder) {
            this.refundApplyOrder = refundApplyOrder;
        }

        public ArrayList<String> getOtherInfos() {
            return otherInfos;
        }

        public void setOtherInfos(ArrayList<String> otherInfos) {
            this.otherInfos = otherInfos;
        }
    }
}
