/*
 * Holds an account query result: a list of bound-card rows plus maxCount, two mobile strings and a
 * status string. Each BindcardListBean row stores its card details as strings and adds a mutable
 * boolean isCheck flag, read through isCheck and written through setCheck.
 */
package com.dorrodor.textile.shoppingmall.model.pinganclass2;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class QueryPingAnAccountModel implements BaseModel {

    /**
     * Null until setBindcardList is called, and stored by reference rather than copied.
     */
    private ArrayList<BindcardListBean> bindcardList;
    /**
     * A primitive int that defaults to 0. Nothing here compares it with the size of bindcardList,
     * so any limit must be enforced by the caller.
     */
    private int maxCount;
    /**
     * mobile and mobileNo are separate fields. Setting one does not fill in the other.
     */
    private String mobile;
    private String mobileNo;
    /**
     * A String, so status checks must compare text rather than numeric codes.
     */
    private String status;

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
     * Implements BaseModel itself, so a row can be passed on its own wherever that interface is
     * expected.
     */
    public static class BindcardListBean implements BaseModel {

        /**
         * A String, so it must be parsed before any numeric comparison against an amount.
         */
        private String rechargeLimitAmount;
        private String bindCardLevel;
        private String bankName;
        private String bindCardNo;
        /**
         * A String rather than a boolean, so callers must compare its text instead of testing it
         * as a flag.
         */
        private String isSuperCard;
        private String userName;
        /**
         * The only non-String field in the row. It defaults to false, and the setter's parameter
         * name check is what lets the assignment omit this.
         */
        private boolean isCheck;


        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        public String getRechargeLimitAmount() {
            return rechargeLimitAmount;
        }

        public String getBindCardLevel() {
            return bindCardLevel;
        }

        public String getBankName() {
            return bankName;
        }

        public String getBindCardNo() {
            return bindCardNo;
        }

        public String getIsSuperCard() {
            return isSuperCard;
        }

        public String getUserName() {
            return userName;
        }

        public void setRechargeLimitAmount(String rechargeLimitAmount) {
            this.rechargeLimitAmount = rechargeLimitAmount;
        }

        public void setBindCardLevel(String bindCardLevel) {
            this.bindCardLevel = bindCardLevel;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public void setBindCardNo(String bindCardNo) {
            this.bindCardNo = bindCardNo;
        }

        public void setIsSuperCard(String isSuperCard) {
            this.isSuperCard = isSuperCard;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }
}
