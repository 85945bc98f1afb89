/*
 * Holds two amounts, amountDue and availableBalance. Each has a double and a separately stored
 * _fmt string, with plain accessors and no calculation.
 */
package com.dorrodor.textile.shoppingmall.model.payment;

import com.jalrator.textile.common.model.BaseModel;

public class PaymentPreViewModel implements BaseModel {

    /**
     * amountDue and amountDue_fmt are independent fields. Nothing derives one from the other, so
     * updating only one leaves them out of step.
     */
    private double amountDue;

    private String amountDue_fmt;

    /**
     * Same as amountDue: availableBalance reads 0.0 when unset, and its _fmt string reads null.
     */
    private double availableBalance;

    private String availableBalance_fmt;

    public double getAmountDue() {
        return amountDue;
    }

    public String getAmountDue_fmt() {
        return amountDue_fmt;
    }

    public double getAvailableBalance() {
        return availableBalance;
    }

    public String getAvailableBalance_fmt() {
        return availableBalance_fmt;
    }

    public void setAmountDue(double amountDue) {
        this.amountDue = amountDue;
    }

    public void setAmountDue_fmt(String amountDue_fmt) {
        this.amountDue_fmt = amountDue_fmt;
    }

    public void setAvailableBalance(double availableBalance) {
        this.availableBalance = availableBalance;
    }

    public void setAvailableBalance_fmt(String availableBalance_fmt) {
        this.availableBalance_fmt = availableBalance_fmt;
    }
}
