/*
 * Plain data holder for a payment's balance account, order amount and serial, pay key and serial,
 * and the list of offered payment ways.
 */
package com.dorrodor.textile.user.pay.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.List;

public class PayInfo implements BaseModel {
    /**
     * Nested account record, rather than the flat balance string that PayWaysModel uses.
     */
    private BalanceBean balance;

    /**
     * Amounts are kept as strings; nothing here parses or validates them.
     */
    private String order_amount;
    private String order_sn;
    /**
     * pay_key and pay_sn are held here alongside order_sn; ZPayOrder carries its own payKey and
     * paySn for the password request.
     */
    private String pay_key;
    private String pay_sn;
    /**
     * The setter stores the given list reference, so later changes to that list show through
     * getPayways.
     */
    private List<Payment> payways;

    public BalanceBean getBalance() {
        return balance;
    }

    public void setBalance(BalanceBean balance) {
        this.balance = balance;
    }

    public String getOrder_amount() {
        return order_amount;
    }

    public void setOrder_amount(String order_amount) {
        this.order_amount = order_amount;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getPay_key() {
        return pay_key;
    }

    public void setPay_key(String pay_key) {
        this.pay_key = pay_key;
    }

    public String getPay_sn() {
        return pay_sn;
    }

    public void setPay_sn(String pay_sn) {
        this.pay_sn = pay_sn;
    }

    public List<Payment> getPayways() {
        return payways;
    }

    public void setPayways(List<Payment> payways) {
        this.payways = payways;
    }

    /**
     * Account record holding accountNo and the availBalance and cashBalance strings, with no
     * arithmetic performed on them.
     */
    public static class BalanceBean {

        private String accountNo;
        private String availBalance;
        private String cashBalance;

        public String getAccountNo() {
            return accountNo;
        }

        public void setAccountNo(String accountNo) {
            this.accountNo = accountNo;
        }

        public String getAvailBalance() {
            return availBalance;
        }

        public void setAvailBalance(String availBalance) {
            this.availBalance = availBalance;
        }

        public String getCashBalance() {
            return cashBalance;
        }

        public void setCashBalance(String cashBalance) {
            this.cashBalance = cashBalance;
        }
    }
}
