/*
 * Data holder for a set of payable orders. It holds the balance, the balance_pay_amount and
 * creditpay_pay_amount strings, the order amount and serial, the pay key and serial, the payment
 * ways and a list of order serials.
 */
package com.dorrodor.textile.user.pay.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class PayWaysModel implements BaseModel {

    /**
     * A flat string here, unlike PayInfo, which nests balance details in BalanceBean.
     */
    private String balance;
    /**
     * Pay amounts stay strings; no sum or comparison against order_amount happens in this class.
     */
    private String balance_pay_amount;
    private String creditpay_pay_amount;
    private String order_amount;
    private String order_sn;
    private String pay_key;
    private String pay_sn;
    /**
     * Declared as ArrayList, while PayInfo uses List; setters take the reference as given, so the
     * caller's list is shared.
     */
    private ArrayList<Payment> payways;
    /**
     * order_sn_list sits beside the single order_sn, and nothing here keeps the two consistent.
     */
    private List<String> order_sn_list;

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getBalance_pay_amount() {
        return balance_pay_amount;
    }

    public void setBalance_pay_amount(String balance_pay_amount) {
        this.balance_pay_amount = balance_pay_amount;
    }

    public String getCreditpay_pay_amount() {
        return creditpay_pay_amount;
    }

    public void setCreditpay_pay_amount(String creditpay_pay_amount) {
        this.creditpay_pay_amount = creditpay_pay_amount;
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

    public ArrayList<Payment> getPayways() {
        return payways;
    }

    public void setPayways(ArrayList<Payment> payways) {
        this.payways = payways;
    }

    public List<String> getOrder_sn_list() {
        return order_sn_list;
    }

    public void setOrder_sn_list(List<String> order_sn_list) {
        this.order_sn_list = order_sn_list;
    }
}
