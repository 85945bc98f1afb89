/*
 * Wraps a list of bank entries, each a BankListBean holding the same strings as BankListModel but
 * an int id. Apart from plain accessors, the only derived value is getBankType, which sorts a bank
 * into one of two types by its short name.
 */
package com.dorrodor.textile.shoppingmall.model.card;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

/**
 * 绑定银行卡列表model
 */

public class BankListPHPModel implements BaseModel {

    /**
     * Stays null until setBank_list is called; the getter hands back this same list object, so
     * changes made through it change the model.
     */
    private ArrayList<BankListBean> bank_list;

    public ArrayList<BankListBean> getBank_list() {
        return bank_list;
    }

    public void setBank_list(ArrayList<BankListBean> bank_list) {
        this.bank_list = bank_list;
    }

    public static class BankListBean implements BaseModel {

        private String bankCode;
        private String bankName;
        private String bankSimpleName;
        private int id;
        private String liquidationBankCode;
        private String superOnlineBanking;

        public String getBankCode() {
            return bankCode;
        }

        public String getBankName() {
            return bankName;
        }

        public String getBankSimpleName() {
            return bankSimpleName;
        }

        /**
         * Returns 1 only when bankSimpleName equals 平安银行 exactly, and 2 for any other value;
         * because equals is called on the literal, a null bankSimpleName gives 2 rather than
         * throwing.
         */
        public int getBankType() {

            if ("平安银行".equals(bankSimpleName))
                return 1;
            else
                return 2;
        }

        public int getId() {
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

        public void setId(int id) {
            this.id = id;
        }

        public void setLiquidationBankCode(String liquidationBankCode) {
            this.liquidationBankCode = liquidationBankCode;
        }

        public void setSuperOnlineBanking(String superOnlineBanking) {
            this.superOnlineBanking = superOnlineBanking;
        }


    }
}
