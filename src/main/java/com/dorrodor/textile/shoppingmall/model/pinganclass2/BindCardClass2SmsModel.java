/*
 * Holds two strings, businessNo and otpOrderNo, with plain accessors. Both read null until set,
 * and no format is checked.
 */
package com.dorrodor.textile.shoppingmall.model.pinganclass2;

import com.jalrator.textile.common.model.BaseModel;

public class BindCardClass2SmsModel implements BaseModel {

    private String businessNo;
    private String otpOrderNo;

    public String getBusinessNo() {
        return businessNo;
    }

    public String getOtpOrderNo() {
        return otpOrderNo;
    }

    public void setBusinessNo(String businessNo) {
        this.businessNo = businessNo;
    }

    public void setOtpOrderNo(String otpOrderNo) {
        this.otpOrderNo = otpOrderNo;
    }
}
