/*
 * Wraps a list of DataBean rows, one per bill. Each row holds identifiers, status codes and
 * timestamps, plus amounts that are either doubles or strings, many paired with a separately
 * stored _fmt string. Three getters (getDiscountAmount, getNotPayAmount_fmt and
 * getNoAuditDiscountAmount) return "0" when StringUtil.isBlank reports the stored string blank.
 * Every other accessor returns its field unchanged, and no setter transforms its input.
 */
package com.dorrodor.textile.shoppingmall.model.payment;

import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class PaymentBillListHasOutModel implements BaseModel {

    /**
     * Null until setData is called. The list is stored by reference, so later changes made through
     * the caller's reference show up here too.
     */
    private ArrayList<DataBean> data;

    public ArrayList<DataBean> getData() {
        return data;
    }

    public void setData(ArrayList<DataBean> data) {
        this.data = data;
    }

    /**
     * One bill row. Unlike QueryPingAnAccountModel.BindcardListBean, this nested class does not
     * implement BaseModel, so it cannot be passed where that interface is required.
     */
    public static class DataBean {

        private String contractNo;
        private int createDept;
        private String createTime;
        private long createUser;
        /**
         * creditAmount and creditAmount_fmt are set independently. Nothing here derives the string
         * from the double or checks that they agree, so whoever updates one must update the other.
         * The same holds for the orderAmount and payAmount pairs.
         */
        private double creditAmount;
        private String creditAmount_fmt;
        /**
         * A primitive long that reads 0 when never set, so 0 cannot be told apart from a missing
         * id.
         */
        private long id;
        private String incomeAccountNo;
        /**
         * An int rather than a boolean. Any value can be stored, and none is checked or
         * interpreted in this class.
         */
        private int isDeleted;
        /**
         * Stored as a String, unlike the double amounts above. Its getter returns the raw value,
         * which is null when unset, with no "0" fallback.
         */
        private String notPayAmount;
        private String notPayAmount_fmt;
        private double orderAmount;
        private String orderAmount_fmt;
        private String payAccountNo;
        private double payAmount;
        private String payAmount_fmt;

        /**
         * paymentStatus and status are two separate int codes. Neither is validated, and both read
         * 0 when never set.
         */
        private int paymentStatus;
        /**
         * A String with no blank fallback in its getter, so callers must handle null themselves.
         */
        private String realPayAmount;
        private String repaymentTime;
        private int status;
        private String storeName;
        private String updateTime;
        private long updateUser;
        /**
         * A primitive int that defaults to 0, so an unset value reads the same as zero days.
         */
        private int duePastDayNum;
        private String discountAmount;

        public String getRepaymentTime() {
            return repaymentTime;
        }

        public String getStoreName() {
            return storeName;
        }

        public String getPayAmount_fmt() {
            return payAmount_fmt;
        }

        public String getContractNo() {
            return contractNo;
        }

        public void setContractNo(String contractNo) {
            this.contractNo = contractNo;
        }

        public int getCreateDept() {
            return createDept;
        }

        public void setCreateDept(int createDept) {
            this.createDept = createDept;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public long getCreateUser() {
            return createUser;
        }

        public void setCreateUser(long createUser) {
            this.createUser = createUser;
        }

        public double getCreditAmount() {
            return creditAmount;
        }

        public void setCreditAmount(double creditAmount) {
            this.creditAmount = creditAmount;
        }

        public String getCreditAmount_fmt() {
            return creditAmount_fmt;
        }

        public void setCreditAmount_fmt(String creditAmount_fmt) {
            this.creditAmount_fmt = creditAmount_fmt;
        }

        /**
         * The fallback applies only on read, because setDiscountAmount stores the raw value. A
         * caller that must tell an unset discount from a real "0" cannot use this getter for that.
         */
        public String getDiscountAmount() {
            // Returns the literal "0" instead of the stored value whenever
            // StringUtil.isBlank(discountAmount) is true. Callers may get "0" where the field holds
            // something else.
            return StringUtil.isBlank(discountAmount) ? "0" : discountAmount;
        }

        public void setDiscountAmount(String discountAmount) {
            this.discountAmount = discountAmount;
        }

        public int getDuePastDayNum() {
            return duePastDayNum;
        }

        public void setDuePastDayNum(int duePastDayNum) {
            this.duePastDayNum = duePastDayNum;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getIncomeAccountNo() {
            return incomeAccountNo;
        }

        public void setIncomeAccountNo(String incomeAccountNo) {
            this.incomeAccountNo = incomeAccountNo;
        }

        public int getIsDeleted() {
            return isDeleted;
        }

        public void setIsDeleted(int isDeleted) {
            this.isDeleted = isDeleted;
        }

        /**
         * Returns notPayAmount as stored. Only the _fmt getter substitutes "0".
         */
        public String getNotPayAmount() {
            return notPayAmount;
        }

        public void setNotPayAmount(String notPayAmount) {
            this.notPayAmount = notPayAmount;
        }

        /**
         * The check looks only at notPayAmount_fmt, never at notPayAmount, so getNotPayAmount can
         * return null while this returns "0".
         */
        public String getNotPayAmount_fmt() {
            // Same "0" fallback as getDiscountAmount, keyed on StringUtil.isBlank(notPayAmount_fmt).
            return StringUtil.isBlank(notPayAmount_fmt) ? "0" : notPayAmount_fmt;
        }

        public void setNotPayAmount_fmt(String notPayAmount_fmt) {
            this.notPayAmount_fmt = notPayAmount_fmt;
        }

        public double getOrderAmount() {
            return orderAmount;
        }

        public void setOrderAmount(double orderAmount) {
            this.orderAmount = orderAmount;
        }

        public String getOrderAmount_fmt() {
            return orderAmount_fmt;
        }

        public void setOrderAmount_fmt(String orderAmount_fmt) {
            this.orderAmount_fmt = orderAmount_fmt;
        }

        public String getPayAccountNo() {
            return payAccountNo;
        }

        public void setPayAccountNo(String payAccountNo) {
            this.payAccountNo = payAccountNo;
        }

        public double getPayAmount() {
            return payAmount;
        }

        public void setPayAmount(double payAmount) {
            this.payAmount = payAmount;
        }

        public void setPayAmount_fmt(String payAmount_fmt) {
            this.payAmount_fmt = payAmount_fmt;
        }

        public int getPaymentStatus() {
            return paymentStatus;
        }

        public void setPaymentStatus(int paymentStatus) {
            this.paymentStatus = paymentStatus;
        }

        public String getRealPayAmount() {
            return realPayAmount;
        }

        public void setRealPayAmount(String realPayAmount) {
            this.realPayAmount = realPayAmount;
        }

        public void setRepaymentTime(String repaymentTime) {
            this.repaymentTime = repaymentTime;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public long getUpdateUser() {
            return updateUser;
        }

        public void setUpdateUser(long updateUser) {
            this.updateUser = updateUser;
        }

        /**
         * Declared after the accessors above but part of the same row. Its getter applies the same
         * "0" fallback as getDiscountAmount.
         */
        private String noAuditDiscountAmount;

        /**
         * A boxed Long, so getPeriod returns null when unset, unlike the primitive id, which reads
         * 0. Unboxing a null result into a long throws NullPointerException.
         */
        private Long period;

        /**
         * Substitutes "0" only in the returned value. The field keeps its stored content.
         */
        public String getNoAuditDiscountAmount() {
            return StringUtil.isBlank(noAuditDiscountAmount) ? "0" : noAuditDiscountAmount;
        }

        public void setNoAuditDiscountAmount(String noAuditDiscountAmount) {
            this.noAuditDiscountAmount = noAuditDiscountAmount;
        }

        public Long getPeriod() {
            return period;
        }

        public void setPeriod(Long period) {
            this.period = period;
        }
    }
}
