/*
 * Order handed to ZPayAction. payParams feeds the query request for third-party types, while
 * paySn, payKey and extension feed the password request for balance and card payments. The
 * remaining fields are carried amounts and payment lists.
 */
package com.dorrodor.textile.user.pay.model;

import androidx.collection.ArrayMap;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

/**
 * Input to ZPayAction. No payment starts when StringUtil.isEmpty(payParams) is true.
 */
public class ZPayOrder implements BaseModel {

    private String balance;
    private String balance_pay_amount;
    private String creditpay_pay_amount;
    private String order_amount;
    private String order_sn;
    /**
     * Stored by reference; no copy is made on set or get.
     */
    private ArrayList<Payment> payments;
    /**
     * Passed as-is to PayMiners.payByPassword; it may be null, since nothing here or in
     * ZPayAction.payByPassword checks it.
     */
    private ArrayMap<String, String> extension;
    /**
     * A URI-like string whose query parameters are the only part sent, so it must contain '?' for
     * getPayInfo to send any keys.
     */
    private String payParams;

    public String getPayParams() {
        return payParams;
    }

    public void setPayParams(String payParams) {
        this.payParams = payParams;
    }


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

    /**
     * Backed by payKey, which is declared near the end of the class.
     */
    public String getPayKey() {
        return payKey;
    }

    public void setPayKey(String payKey) {
        this.payKey = payKey;
    }

    public String getPaySn() {
        return paySn;
    }

    public void setPaySn(String paySn) {
        this.paySn = paySn;
    }

    public ArrayList<Payment> getPayments() {
        return payments;
    }

    public void setPayments(ArrayList<Payment> payments) {
        this.payments = payments;
    }

    /**
     * payKey and paySn are not checked for emptiness before the password request sends them.
     */
    private String payKey;
    private String paySn;

    public ArrayMap<String, String> getExtension() {
        return extension;
    }

    public void setExtension(ArrayMap<String, String> extension) {
        this.extension = extension;
    }
}
