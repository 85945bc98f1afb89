/*
 * Holds one bank entry of a bank list as plain strings, filled and read only through its getters
 * and setters; nothing is computed or checked, so any field left unset stays null.
 */
package com.dorrodor.textile.shoppingmall.model.card;

import com.jalrator.textile.common.model.BaseModel;

/**
 * 银行卡列表model
 */

public class BankListModel implements BaseModel {
    /**
     * 银行编号
     */
    private String bankCode;
    /**
     * 银行全名
     */
    private String bankName;
    /**
     * 银行简称
     */
    private String bankSimpleName;
    /**
     * Unlike the other fields it has no description; it is kept as a String, while
     * BankListPHPModel.BankListBean in the same package keeps its id as an int.
     */
    private String id;
    /**
     * 银联清算机构号
     */
    private String liquidationBankCode;
    /**
     * 是否是超级网银
     */
    private String superOnlineBanking;

    /**
     * Each getter returns the stored field as it is, with no default for a missing value.
     */
    public String getBankCode() {
        return bankCode;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankSimpleName() {
        return bankSimpleName;
    }

    public String getId() {
        return id;
    }

    public String getLiquidationBankCode() {
        return liquidationBankCode;
    }

    public String getSuperOnlineBanking() {
        return superOnlineBanking;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBankSimpleName(String bankSimpleName) {
        this.bankSimpleName = bankSimpleName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLiquidationBankCode(String liquidationBankCode) {
        this.liquidationBankCode = liquidationBankCode;
    }

    public void setSuperOnlineBanking(String superOnlineBanking) {
        this.superOnlineBanking = superOnlineBanking;
    }
}
