/*
 * Holds one payment-order record as plain fields with matching getters and setters. Amounts and
 * balance are preformatted strings. Status, pay method and transaction type are each an int code
 * paired with a display name. The success date is kept both as a string and as separate year,
 * month and day ints. Nothing is computed or cross-checked, so each code and its name, and the
 * split date and paySuccessTime, agree only if the source supplies them that way.
 */
package com.dorrodor.textile.shoppingmall.model.bill;

import com.jalrator.textile.common.model.BaseModel;

public class PayOrderListModel implements BaseModel{


    /**
     * Amounts are strings, so no arithmetic or rounding happens here; callers that need numbers
     * must parse them.
     */
    private String amountYuan;
    /**
     * Status codes are raw ints; the code does not map them to cashStatusName, which arrives
     * separately.
     */
    private int cashStatus;
    private String cashStatusName;
    /**
     * createTime and fmtCreateTime are two independent strings; no formatting from one to the
     * other happens here.
     */
    private String createTime;
    private String currentAvailBalanceYuan;
    private String fmtCreateTime;
    private String icon;
    /**
     * A long id; it reads 0 if the source never sets it.
     */
    private long id;
    /**
     * orderSrc and orderType are typed Object, so their runtime type depends on whatever sets them
     * and callers must check before casting; orderTypeName is the only typed view of the order
     * type.
     */
    private Object orderSrc;
    private Object orderType;
    private String orderTypeName;
    private int payMeth;
    private String payMethName;
    private String payOrderSn;
    private String paySuccessTime;
    /**
     * The split date fields are ints defaulting to 0, so an unset date reads as 0/0/0 rather than
     * null.
     */
    private int pay_succ_day;
    private int pay_succ_month;
    private int pay_succ_year;
    private String remark;
    private String subject;
    private String tradeNo;
    /**
     * transType pairs with transTypeName the same way payMeth pairs with payMethName: code and
     * label are stored independently.
     */
    private int transType;
    private String transTypeName;

    public String getAmountYuan() {
        return amountYuan;
    }

    public int getCashStatus() {
        return cashStatus;
    }

    public String getCashStatusName() {
        return cashStatusName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCurrentAvailBalanceYuan() {
        return currentAvailBalanceYuan;
    }

    public String getFmtCreateTime() {
        return fmtCreateTime;
    }

    public String getIcon() {
        return icon;
    }

    public long getId() {
        return id;
    }

    /**
     * Returns the stored Object as is; no conversion is applied.
     */
    public Object getOrderSrc() {
        return orderSrc;
    }

    public Object getOrderType() {
        return orderType;
    }

    public String getOrderTypeName() {
        return orderTypeName;
    }

    public int getPayMeth() {
        return payMeth;
    }

    public String getPayMethName() {
        return payMethName;
    }

    public String getPayOrderSn() {
        return payOrderSn;
    }

    public String getPaySuccessTime() {
        return paySuccessTime;
    }

    public int getPay_succ_day() {
        return pay_succ_day;
    }

    public int getPay_succ_month() {
        return pay_succ_month;
    }

    public int getPay_succ_year() {
        return pay_succ_year;
    }

    public String getRemark() {
        return remark;
    }

    public String getSubject() {
        return subject;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public int getTransType() {
        return transType;
    }

    public String getTransTypeName() {
        return transTypeName;
    }

    public void setAmountYuan(String amountYuan) {
        this.amountYuan = amountYuan;
    }

    public void setCashStatus(int cashStatus) {
        this.cashStatus = cashStatus;
    }

    public void setCashStatusName(String cashStatusName) {
        this.cashStatusName = cashStatusName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCurrentAvailBalanceYuan(String currentAvailBalanceYuan) {
        this.currentAvailBalanceYuan = currentAvailBalanceYuan;
    }

    public void setFmtCreateTime(String fmtCreateTime) {
        this.fmtCreateTime = fmtCreateTime;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setOrderSrc(Object orderSrc) {
        this.orderSrc = orderSrc;
    }

    public void setOrderType(Object orderType) {
        this.orderType = orderType;
    }

    public void setOrderTypeName(String orderTypeName) {
        this.orderTypeName = orderTypeName;
    }

    public void setPayMeth(int payMeth) {
        this.payMeth = payMeth;
    }

    public void setPayMethName(String payMethName) {
        this.payMethName = payMethName;
    }

    public void setPayOrderSn(String payOrderSn) {
        this.payOrderSn = payOrderSn;
    }

    public void setPaySuccessTime(String paySuccessTime) {
        this.paySuccessTime = paySuccessTime;
    }

    public void setPay_succ_day(int pay_succ_day) {
        this.pay_succ_day = pay_succ_day;
    }

    public void setPay_succ_month(int pay_succ_month) {
        this.pay_succ_month = pay_succ_month;
    }

    public void setPay_succ_year(int pay_succ_year) {
        this.pay_succ_year = pay_succ_year;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public void setTransType(int transType) {
        this.transType = transType;
    }

    public void setTransTypeName(String transTypeName) {
        this.transTypeName = transTypeName;
    }
}
