package com.dorrodor.textile.shoppingmall.model.goods;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

/**
 * A page of returned goods.
 */
public class GoodsReturnedListModel implements BaseModel {

    private ArrayList<DataBean> data;

    public ArrayList<DataBean> getData() {
        return data;
    }

    public void setData(ArrayList<DataBean> data) {
        this.data = data;
    }


    /**
     * A returned goods row.
     */
    public static class DataBean implements BaseModel {

        private String uniqueCode;
        private String typeCn;
        private String stateCn;
        private String goodsImage;
        private String storeName;
        private String goodsName;
        private String applyRefundAmount;
        private String creditRefundAmount;
        private String balanceRefundAmount;
        private String refundApplyOrder;
        private ArrayList<String> otherInfos;

        public String getUniqueCode() {
            return uniqueCode;
        }

        public String getTypeCn() {
            return typeCn;
        }

        public String getStateCn() {
            return stateCn;
        }

        public String getGoodsImage() {
            return goodsImage;
        }

        public String getStoreName() {
            return storeName;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getApplyRefundAmount() {
            return applyRefundAmount;
        }

        public String getCreditRefundAmount() {
            return creditRefundAmount;
        }

        public String getBalanceRefundAmount() {
            return balanceRefundAmount;
        }

        public String getRefundApplyOrder() {
            return refundApplyOrder;
        }

        public ArrayList<String> getOtherInfos() {
            return otherInfos;
        }

        public void setUniqueCode(String uniqueCode) {
            this.uniqueCode = uniqueCode;
        }

        public void setTypeCn(String typeCn) {
            this.typeCn = typeCn;
        }

        public void setStateCn(String stateCn) {
            this.stateCn = stateCn;
        }

        public void setGoodsImage(String goodsImage) {
            this.goodsImage = goodsImage;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public void setApplyRefundAmount(String applyRefundAmount) {
            this.applyRefundAmount = applyRefundAmount;
        }

        public void setCreditRefundAmount(String creditRefundAmount) {
            this.creditRefundAmount = creditRefundAmount;
        }

        public void setBalanceRefundAmount(String balanceRefundAmount) {
            this.balanceRefundAmount = balanceRefundAmount;
        }

        public void setRefundApplyOrder(String refundApplyOrder) {
            this.refundApplyOrder = refundApplyOrder;
        }

        public void setOtherInfos(ArrayList<String> otherInfos) {
            this.otherInfos = otherInfos;
        }

    }
}
