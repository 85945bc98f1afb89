/*
 * Holds a page of fund detail rows as a list of XDataBase, each with begin time, transaction flow,
 * type name, fee amount, amount, number and fee content, all stored as strings. Nothing here
 * parses or sums them; each getter returns exactly what was set, or null if nothing was.
 */
package com.dorrodor.textile.shoppingmall.model.bill;

import com.jalrator.textile.common.model.BaseModel;
import java.util.ArrayList;

/**
 * A page of fund details.
 */
public class PayDetailModel implements BaseModel {
    /**
     * Null until setData; getData returns the same list object.
     */
    private ArrayList<XDataBase> data;

    public ArrayList<XDataBase> getData() {
        return data;
    }

    public void setData(ArrayList<XDataBase> data) {
        this.data = data;
    }

    public static class XDataBase implements BaseModel {
        private String beginTime;
        private String transacFlow;
        private String transTypeName;
        /**
         * feeAmount and amount are separate strings; this class derives nothing from them, so any
         * total needs the caller to parse both first.
         */
        private String feeAmount;
        private String amount;
        private String number;
        /**
         * Text only; no length or format is enforced.
         */
        private String feeContent;

        public String getBeginTime() {
            return beginTime;
        }

        public void setBeginTime(String beginTime) {
            this.beginTime = beginTime;
        }

        public String getTransacFlow() {
            return transacFlow;
        }

        public void setTransacFlow(String transacFlow) {
            this.transacFlow = transacFlow;
        }

        public String getTransTypeName() {
            return transTypeName;
        }

        public void setTransTypeName(String transTypeName) {
            this.transTypeName = transTypeName;
        }

        public String getFeeAmount() {
            return feeAmount;
        }

        public void setFeeAmount(String feeAmount) {
            this.feeAmount = feeAmount;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getFeeContent() {
            return feeContent;
        }

        public void setFeeContent(String feeContent) {
            this.feeContent = feeContent;
        }
    }
}
