/*
 * Payment response model whose payload sits under data. The payload holds payOrderSn, tradeNo, a
 * direct dimensionalQrCode string and a nested payContent with its own qrCode. Every level is a
 * plain bean with unchecked accessors, and unset values stay null.
 */
package com.jalrator.textile.common.model;

public class OrderOnlinePaymentModel implements BaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements BaseModel {

        private String payOrderSn;
        private String tradeNo;
        /**
         * May be null, so reading getPayContent().getQrCode() needs a null check first.
         */
        private PayContentBean payContent;
        private String dimensionalQrCode;

        public String getDimensionalQrCode() {
            return dimensionalQrCode;
        }

        public PayContentBean getPayContent() {
            return payContent;
        }

        public String getPayOrderSn() {
            return payOrderSn;
        }

        public String getTradeNo() {
            return tradeNo;
        }

        public void setDimensionalQrCode(String dimensionalQrCode) {
            this.dimensionalQrCode = dimensionalQrCode;
        }

        public void setPayContent(PayContentBean payContent) {
            this.payContent = payContent;
        }

        public void setPayOrderSn(String payOrderSn) {
            this.payOrderSn = payOrderSn;
        }

        public void setTradeNo(String tradeNo) {
            this.tradeNo = tradeNo;
        }


        public static class PayContentBean implements BaseModel {

            private String qrCode;

            public String getQrCode() {
                return qrCode;
            }

            public void setQrCode(String qrCode) {
                this.qrCode = qrCode;
            }

        }
    }
}
