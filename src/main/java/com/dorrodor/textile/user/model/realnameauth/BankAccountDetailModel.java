/*
 * Carries the user's bank account details in two optional parts: a company part (QiYeBean) and a
 * personal part (GeRenBean). Each part is a set of string fields with accessors. hasData reports
 * whether either part is present; it checks only that the objects are non-null, not that any field
 * inside them is filled. Both parts carry an account number and current and limit amounts as
 * strings, and the personal part also has occupation, region, bank-name and bank-number fields
 * that the company part lacks. Nothing here parses or formats these values.
 */
package com.dorrodor.textile.user.model.realnameauth;

import com.jalrator.textile.common.model.BaseModel;

/**
 * The user's company (qiYe) and personal (geRen) bank accounts.
 */
public class BankAccountDetailModel implements BaseModel {
    /**
     * Either part may be null on its own; hasData is true as long as one of them is set.
     */
    private QiYeBean qiYe;
    private GeRenBean geRen;

    public QiYeBean getQiYe() {
        return qiYe;
    }

    public void setQiYe(QiYeBean qiYe) {
        this.qiYe = qiYe;
    }

    public GeRenBean getGeRen() {
        return geRen;
    }

    public void setGeRen(GeRenBean geRen) {
        this.geRen = geRen;
    }

    /**
     * Uses || so one part is enough: qiYe set and geRen null gives true, and both null gives
     * false. A part whose fields are all null still counts as data.
     */
    public boolean hasData() {
        return qiYe != null || geRen != null;
    }

    /**
     * Personal account: the holder's name, ID card and its validity, occupation code and name,
     * province, city and county names, bank names and numbers, and three amounts.
     */
    public static class GeRenBean implements BaseModel {
        private String userName;
        private String idCard;
        private String idCardValidity;
        /**
         * occupation and occupationName are separate fields, and nothing here keeps them in step,
         * so one can change without the other.
         */
        private String occupation;
        private String occupationName;
        /**
         * The region is held as names only, with no ids, so this class cannot match it to the area
         * tree, which is keyed by id.
         */
        private String provinceName;
        private String cityName;
        private String countyName;
        private String pingAnBankName;
        /**
         * The account number and bank number are separate strings, so any leading zeros they were
         * set with are kept.
         */
        private String bankAccountNo;
        private String openBankName;
        private String bankNo;
        /**
         * All three amounts are strings as set. Comparing currentAmount with limitAmount or
         * rechargeLimitAmount needs parsing first, and the caller must handle a null or
         * non-numeric value.
         */
        private String currentAmount;
        private String limitAmount;
        private String rechargeLimitAmount;

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getIdCard() {
            return idCard;
        }

        public void setIdCard(String idCard) {
            this.idCard = idCard;
        }

        public String getIdCardValidity() {
            return idCardValidity;
        }

        public void setIdCardValidity(String idCardValidity) {
            this.idCardValidity = idCardValidity;
        }

        public String getOccupation() {
            return occupation;
        }

        public void setOccupation(String occupation) {
            this.occupation = occupation;
        }

        public String getOccupationName() {
            return occupationName;
        }

        public void setOccupationName(String occupationName) {
            this.occupationName = occupationName;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getCountyName() {
            return countyName;
        }

        public void setCountyName(String countyName) {
            this.countyName = countyName;
        }

        public String getPingAnBankName() {
            return pingAnBankName;
        }

        public void setPingAnBankName(String pingAnBankName) {
            this.pingAnBankName = pingAnBankName;
        }

        public String getBankAccountNo() {
            return bankAccountNo;
        }

        public void setBankAccountNo(String bankAccountNo) {
            this.bankAccountNo = bankAccountNo;
        }

        public String getOpenBankName() {
            return openBankName;
        }

        public void setOpenBankName(String openBankName) {
            this.openBankName = openBankName;
        }

        public String getBankNo() {
            return bankNo;
        }

        public void setBankNo(String bankNo) {
            this.bankNo = bankNo;
        }

        public String getCurrentAmount() {
            return currentAmount;
        }

        public void setCurrentAmount(String currentAmount) {
            this.currentAmount = currentAmount;
        }

        public String getLimitAmount() {
            return limitAmount;
        }

        public void setLimitAmount(String limitAmount) {
            this.limitAmount = limitAmount;
        }

        public String getRechargeLimitAmount() {
            return rechargeLimitAmount;
        }

        public void setRechargeLimitAmount(String rechargeLimitAmount) {
            this.rechargeLimitAmount = rechargeLimitAmount;
        }
    }

    /**
     * Company account: the licence name and social credit code, a person's name, ID card and its
     * validity, one account number, and current and limit amounts. Unlike GeRenBean, it has no
     * recharge limit, bank names, occupation or region fields.
     */
    public static class QiYeBean implements BaseModel {
        private String licenseName;
        private String socialCreditCode;
        private String userName;
        private String idCard;
        private String idCardValidity;
        private String bankAccountNo;
        /**
         * As in GeRenBean, the amounts are strings and are never compared in this class.
         */
        private String currentAmount;
        private String limitAmount;

        public String getLicenseName() {
            return licenseName;
        }

        public void setLicenseName(String licenseName) {
            this.licenseName = licenseName;
        }

        public String getSocialCreditCode() {
            return socialCreditCode;
        }

        public void setSocialCreditCode(String socialCreditCode) {
            this.socialCreditCode = socialCreditCode;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getIdCard() {
            return idCard;
        }

        public void setIdCard(String idCard) {
            this.idCard = idCard;
        }

        public String getIdCardValidity() {
            return idCardValidity;
        }

        public void setIdCardValidity(String idCardValidity) {
            this.idCardValidity = idCardValidity;
        }

        public String getBankAccountNo() {
            return bankAccountNo;
        }

        public void setBankAccountNo(String bankAccountNo) {
            this.bankAccountNo = bankAccountNo;
        }

        public String getCurrentAmount() {
            return currentAmount;
        }

        public void setCurrentAmount(String currentAmount) {
            this.currentAmount = currentAmount;
        }

        public String getLimitAmount() {
            return limitAmount;
        }

        public void setLimitAmount(String limitAmount) {
            this.limitAmount = limitAmount;
        }
    }
}
