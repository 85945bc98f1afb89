/*
 * Holds an account query result: a status, two phone fields, a maxCount and the list of bound
 * cards, each card described by the nested BindcardListBean. Each bean also carries an isCheck
 * flag that setCheck toggles to mark a card.
 */
package com.dorrodor.textile.user.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class QueryPingAnAccountModel implements BaseModel {

    /**
     * The string fields are kept exactly as received, and nothing here validates or interprets
     * them.
     */
    private String status;
    private String mobile;
    private String mobileNo;
    /**
     * An unset maxCount reads as 0.
     */
    private int maxCount;
    /**
     * Null until set. The getter returns the stored list itself, so changes made through it alter
     * this model.
     */
    private ArrayList<BindcardListBean> bindcardList;

    public ArrayList<BindcardListBean> getBindcardList() {
        return bindcardList;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public String getMobile() {
        return mobile;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getStatus() {
        return status;
    }

    public void setBindcardList(ArrayList<BindcardListBean> bindcardList) {
        this.bindcardList = bindcardList;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * One bound card: its holder, bank, card number, super-card and level codes, recharge limit
     * and selection flag.
     */
    public static class BindcardListBean implements BaseModel {

        private String userName;
        private String bankName;
        private String isSuperCard;
        private String bindCardNo;
        /**
         * The recharge limit is kept as text, so comparing it with an amount requires parsing
         * first.
         */
        private String rechargeLimitAmount;
        private String bindCardLevel;
        /**
         * isCheck starts false for every card and changes only through setCheck.
         */
        private boolean isCheck;

        public String getBankName() {
            return bankName;
        }

        public String getBindCardLevel() {
            return bindCardLevel;
        }

        public String getBindCardNo() {
            return bindCardNo;
        }

        public String getIsSuperCard() {
            return isSuperCard;
        }

        public String getRechargeLimitAmount() {
            return rechargeLimitAmount;
        }

        public String getUserName() {
            return userName;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public void setBindCardLevel(String bindCardLevel) {
            this.bindCardLevel = bindCardLevel;
        }

        public void setBindCardNo(String bindCardNo) {
            this.bindCardNo = bindCardNo;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        public void setIsSuperCard(String isSuperCard) {
            this.isSuperCard = isSuperCard;
        }

        public void setRechargeLimitAmount(String rechargeLimitAmount) {
            this.rechargeLimitAmount = rechargeLimitAmount;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }
}
