/*
 * Holds summary figures for payments. auditNum is an int, and every other field, including
 * duePastNum, is a String. Each total is paired with a separately set _fmt string. Accessors
 * return fields unchanged, so unset strings read as null and auditNum reads as 0.
 */
package com.dorrodor.textile.shoppingmall.model.payment;

import com.jalrator.textile.common.model.BaseModel;

public class PaymentStatsModel implements BaseModel {

    /**
     * A primitive int that defaults to 0, so an unset count looks the same as no audits.
     */
    private int auditNum;
    private String avablesAmount;
    private String avablesAmount_fmt;
    /**
     * A String, not an int like auditNum. Any arithmetic or comparison needs parsing first, and
     * null or non-numeric text must be handled.
     */
    private String duePastNum;
    /**
     * The raw total and its _fmt string are set separately. This class neither formats one from
     * the other nor checks that they match.
     */
    private String duePastTotalAmount;
    private String duePastTotalAmount_fmt;
    /**
     * Kept as a String like the other totals. Its _fmt partner below is independent in the same
     * way.
     */
    private String repamentTotalAmount;
    private String repamentTotalAmount_fmt;

    public int getAuditNum() {
        return auditNum;
    }

    public String getAvablesAmount() {
        return avablesAmount;
    }

    public String getAvablesAmount_fmt() {
        return avablesAmount_fmt;
    }

    public String getDuePastNum() {
        return duePastNum;
    }

    public String getDuePastTotalAmount() {
        return duePastTotalAmount;
    }

    public String getDuePastTotalAmount_fmt() {
        return duePastTotalAmount_fmt;
    }

    public String getRepamentTotalAmount() {
        return repamentTotalAmount;
    }

    public String getRepamentTotalAmount_fmt() {
        return repamentTotalAmount_fmt;
    }

    public void setAuditNum(int auditNum) {
        this.auditNum = auditNum;
    }

    public void setAvablesAmount(String avablesAmount) {
        this.avablesAmount = avablesAmount;
    }

    public void setAvablesAmount_fmt(String avablesAmount_fmt) {
        this.avablesAmount_fmt = avablesAmount_fmt;
    }

    public void setDuePastNum(String duePastNum) {
        this.duePastNum = duePastNum;
    }

    public void setDuePastTotalAmount(String duePastTotalAmount) {
        this.duePastTotalAmount = duePastTotalAmount;
    }

    public void setDuePastTotalAmount_fmt(String duePastTotalAmount_fmt) {
        this.duePastTotalAmount_fmt = duePastTotalAmount_fmt;
    }

    public void setRepamentTotalAmount(String repamentTotalAmount) {
        this.repamentTotalAmount = repamentTotalAmount;
    }

    public void setRepamentTotalAmount_fmt(String repamentTotalAmount_fmt) {
        this.repamentTotalAmount_fmt = repamentTotalAmount_fmt;
    }
}
