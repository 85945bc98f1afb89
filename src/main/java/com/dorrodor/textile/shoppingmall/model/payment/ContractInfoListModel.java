/*
 * Wraps a list of DataBean contract entries under data, each holding a contract number, a store
 * name, a quota_fmt string and an int timePeriod. The list is kept and returned by reference and
 * is null until set.
 */
package com.dorrodor.textile.shoppingmall.model.payment;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

/**
 * Payload of the credit contract list call: the contracts of one page.
 */
public class ContractInfoListModel implements BaseModel {

    private ArrayList<DataBean> data;

    public ArrayList<DataBean> getData() {
        return data;
    }

    public void setData(ArrayList<DataBean> data) {
        this.data = data;
    }

    /**
     * One contract: the store, its credit line and term.
     */
    public static class DataBean {

        private String contractNo;
        private String storeName;
        /**
         * Held as a string rather than a number, so any arithmetic on it needs parsing first.
         */
        private String quota_fmt;
        /**
         * A primitive int, so a missing term reads as 0.
         */
        private int timePeriod;

        public String getContractNo() {
            return contractNo;
        }

        public void setContractNo(String contractNo) {
            this.contractNo = contractNo;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public String getQuota_fmt() {
            return quota_fmt;
        }

        public void setQuota_fmt(String quota_fmt) {
            this.quota_fmt = quota_fmt;
        }

        public int getTimePeriod() {
            return timePeriod;
        }

        public void setTimePeriod(int timePeriod) {
            this.timePeriod = timePeriod;
        }
    }
}
