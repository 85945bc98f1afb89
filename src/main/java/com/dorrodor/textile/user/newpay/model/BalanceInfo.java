/*
 * Plain data holder for an account's number, balances and status flags, with a getter and setter
 * for each field and no logic of its own. Balances are kept as strings and flags as ints. Nothing
 * here parses, checks or relates one field to another, so any meaning given to the flag values
 * comes from the code that reads them.
 */
package com.dorrodor.textile.user.newpay.model;

import com.jalrator.textile.common.model.BaseModel;

public class BalanceInfo implements BaseModel {
    /**
     * String fields stay null until set, so readers must handle a missing account number or
     * balance.
     */
    private String accountNo;
    private String acctGoodsFroBal;
    /**
     * availBalance and availableBalance are separate fields that are set independently. Nothing in
     * this class keeps them equal.
     */
    private String availBalance;
    private String availableBalance;
    /**
     * The int flags default to 0 when never set, which a reader cannot tell apart from an explicit
     * 0.
     */
    private int bigAccount;
    private String cashBalance;
    private int enterpriseAuthModifyState;
    private int hasOpenAccount;
    private int hasOpenClassIIAccount;
    private int hasVirtualAccount;
    private int isSign;
    private int openOnlinePay;

    public String getAccountNo() {
        return accountNo;
    }

    public String getAcctGoodsFroBal() {
        return acctGoodsFroBal;
    }

    public String getAvailBalance() {
        return availBalance;
    }

    public String getAvailableBalance() {
        return availableBalance;
    }

    public int getBigAccount() {
        return bigAccount;
    }

    public String getCashBalance() {
        return cashBalance;
    }

    public int getEnterpriseAuthModifyState() {
        return enterpriseAuthModifyState;
    }

    public int getHasOpenAccount() {
        return hasOpenAccount;
    }

    public int getHasOpenClassIIAccount() {
        return hasOpenClassIIAccount;
    }

    public int getHasVirtualAccount() {
        return hasVirtualAccount;
    }

    public int getIsSign() {
        return isSign;
    }

    public int getOpenOnlinePay() {
        return openOnlinePay;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public void setAcctGoodsFroBal(String acctGoodsFroBal) {
        this.acctGoodsFroBal = acctGoodsFroBal;
    }

    public void setAvailBalance(String availBalance) {
        this.availBalance = availBalance;
    }

    public void setAvailableBalance(String availableBalance) {
        this.availableBalance = availableBalance;
    }

    public void setBigAccount(int bigAccount) {
        this.bigAccount = bigAccount;
    }

    public void setCashBalance(String cashBalance) {
        this.cashBalance = cashBalance;
    }

    public void setEnterpriseAuthModifyState(int enterpriseAuthModifyState) {
        this.enterpriseAuthModifyState = enterpriseAuthModifyState;
    }

    public void setHasOpenAccount(int hasOpenAccount) {
        this.hasOpenAccount = hasOpenAccount;
    }

    public void setHasOpenClassIIAccount(int hasOpenClassIIAccount) {
        this.hasOpenClassIIAccount = hasOpenClassIIAccount;
    }

    public void setHasVirtualAccount(int hasVirtualAccount) {
        this.hasVirtualAccount = hasVirtualAccount;
    }

    public void setIsSign(int isSign) {
        this.isSign = isSign;
    }

    public void setOpenOnlinePay(int openOnlinePay) {
        this.openOnlinePay = openOnlinePay;
    }
}
