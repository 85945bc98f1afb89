/*
 * Carries one payment request: amounts as strings, balance flags, the order numbers and the
 * available payment methods. ZNewPayAction reads orderSnList when it closes a payment. The amount
 * getters parse their string, round it half-up to two decimals and fall back to zero on null or
 * bad input, so callers always get a two-decimal value.
 */
package com.dorrodor.textile.user.newpay.model;

import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class ZNewPayOrder implements BaseModel {

    private String balance;
    private String order_amount;
    private String pay_password;
    private String balance_pay_amount;
    private String creditpay_pay_amount;
    private int hasOpenAccount;
    /**
     * closePayment in ZNewPayAction serializes this list to JSON as the set of orders to close.
     */
    private List<String> orderSnList;
    private List<AccountPayListModel.ListBean> payWayList;

    public String getBalance() {
        return balance;
    }

    /**
     * A null or unparseable value throws inside new BigDecimal and is caught, which leaves "0.00".
     * For example, "12.345" becomes "12.35" and "5" becomes "5.00".
     */
    public String getBalance_pay_amount() {
        String amount = "0.00";
        try {
            BigDecimal bigDecimal = new BigDecimal(balance_pay_amount);
            bigDecimal = bigDecimal.setScale(2, RoundingMode.HALF_UP);
            amount = bigDecimal.toString();
        } catch (Throwable throwable) {
        }
        return amount;
    }

    /**
     * Uses the same parse, round and fallback as the balance amount, for example "0.005" becomes
     * "0.01".
     */
    public String getCreditpay_pay_amount() {
        String amount = "0.00";
        try {
            BigDecimal bigDecimal = new BigDecimal(creditpay_pay_amount);
            bigDecimal = bigDecimal.setScale(2, RoundingMode.HALF_UP);
            amount = bigDecimal.toString();
        } catch (Throwable throwable) {
        }
        return amount;
    }

    public int getHasOpenAccount() {
        return hasOpenAccount;
    }

    public List<String> getOrderSnList() {
        return orderSnList;
    }

    /**
     * Uses the same parse, round and fallback rules, so "abc" or null gives "0.00".
     */
    public String getOrder_amount() {
        String amount = "0.00";
        try {
            BigDecimal bigDecimal = new BigDecimal(order_amount);
            bigDecimal = bigDecimal.setScale(2, RoundingMode.HALF_UP);
            amount = bigDecimal.toString();
        } catch (Throwable throwable) {
        }
        return amount;
    }

    /**
     * This is the numeric form of getOrder_amount. The fallback is already at scale 2, so a failed
     * parse still returns 0.00 and not 0, and "7.1" gives 7.10.
     */
    public BigDecimal getOrder_amountBig() {
        BigDecimal bigDecimal = new BigDecimal("0.00");
        bigDecimal = bigDecimal.setScale(2, RoundingMode.HALF_UP);
        try {
            bigDecimal = new BigDecimal(order_amount);
            bigDecimal = bigDecimal.setScale(2, RoundingMode.HALF_UP);
        } catch (Throwable throwable) {
        }
        return bigDecimal;
    }

    public List<AccountPayListModel.ListBean> getPayWayList() {
        return payWayList;
    }

    public String getPay_password() {
        return pay_password;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setBalance_pay_amount(String balance_pay_amount) {
        this.balance_pay_amount = balance_pay_amount;
    }

    public void setCreditpay_pay_amount(String creditpay_pay_amount) {
        this.creditpay_pay_amount = creditpay_pay_amount;
    }

    public void setHasOpenAccount(int hasOpenAccount) {
        this.hasOpenAccount = hasOpenAccount;
    }

    public void setOrderSnList(List<String> orderSnList) {
        this.orderSnList = orderSnList;
    }

    public void setOrder_amount(String order_amount) {
        this.order_amount = order_amount;
    }

    public void setPayWayList(List<AccountPayListModel.ListBean> payWayList) {
        this.payWayList = payWayList;
    }

    public void setPay_password(String pay_password) {
        this.pay_password = pay_password;
    }
}
