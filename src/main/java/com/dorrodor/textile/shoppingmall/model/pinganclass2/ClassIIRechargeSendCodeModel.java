/*
 * Holds three strings (accountNo, otpOrderNo and payOrderSn) with plain getters and setters. Unset
 * fields read as null.
 */
package com.dorrodor.textile.shoppingmall.model.pinganclass2;

import com.jalrator.textile.common.model.BaseModel;

public class ClassIIRechargeSendCodeModel implements BaseModel {

    private String accountNo;
    /**
     * Shares its name with the field in BindCardClass2SmsModel, but the two classes share no code
     * or state.
     */
    private String otpOrderNo;
    private String payOrderSn;

    public String getAccountNo() {
        return accountNo;
    }

    public String getOtpOrderNo() {
        return otpOrderNo;
    }

    public String getPayOrderSn() {
        return payOrderSn;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public void setOtpOrderNo(String otpOrderNo) {
        this.otpOrderNo = otpOrderNo;
    }

    public void setPayOrderSn(String payOrderSn) {
        this.payOrderSn = payOrderSn;
    }
}
