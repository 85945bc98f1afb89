/*
 * Bundles a balance and a frozen amount, two int flags, a mobile string, two link strings, a bank
 * list and one CashHistory record; each accessor reads or writes its field directly, with no
 * checks.
 */
package com.dorrodor.textile.user.model.cash;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class CashCommonInfo implements BaseModel {

    /**
     * Both money amounts are floats, which hold binary approximations, so a value such as 0.1 is
     * not exact and sums or comparisons can carry rounding error.
     */
    private float freezePredeposit;
    /**
     * Null until set, so callers must check it before reading its fields.
     */
    private CashHistory lastWithdrawCash;
    /**
     * These flags are ints rather than booleans, and the code gives no meaning to particular
     * values, so callers decide what counts as set.
     */
    private int isBindMobile;
    private int hasPayPassword;
    private float balance;
    private String settingHref;
    private String cashHistoryHref;
    private ArrayList<CashBank> bankList;
    private String mobile;

    public float getBalance() {
        return balance;
    }

    public ArrayList<CashBank> getBankList() {
        return bankList;
    }

    public String getCashHistoryHref() {
        return cashHistoryHref;
    }

    public float getFreezePredeposit() {
        return freezePredeposit;
    }

    public int getHasPayPassword() {
        return hasPayPassword;
    }

    public int getIsBindMobile() {
        return isBindMobile;
    }

    public CashHistory getLastWithdrawCash() {
        return lastWithdrawCash;
    }

    public String getMobile() {
        return mobile;
    }

    public String getSettingHref() {
        return settingHref;
    }

    public void setBalance(float balance) {
        this.balance = balance;
    }

    public void setBankList(ArrayList<CashBank> bankList) {
        this.bankList = bankList;
    }

    public void setCashHistoryHref(String cashHistoryHref) {
        this.cashHistoryHref = cashHistoryHref;
    }

    public void setFreezePredeposit(float freezePredeposit) {
        this.freezePredeposit = freezePredeposit;
    }

    public void setHasPayPassword(int hasPayPassword) {
        this.hasPayPassword = hasPayPassword;
    }

    public void setIsBindMobile(int isBindMobile) {
        this.isBindMobile = isBindMobile;
    }

    public void setLastWithdrawCash(CashHistory lastWithdrawCash) {
        this.lastWithdrawCash = lastWithdrawCash;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setSettingHref(String settingHref) {
        this.settingHref = settingHref;
    }
}
