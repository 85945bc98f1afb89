/*
 * Holds six String fields (bankName, bizCode, bizMsg, channelCode, otpSender and signId), each
 * with a plain getter and setter. Nothing is parsed or validated, and any field that was never set
 * reads as null.
 */
package com.dorrodor.textile.shoppingmall.model.pinganclass2;

import com.jalrator.textile.common.model.BaseModel;

public class ApplySignUpgradeModel implements BaseModel {

    private String bankName;
    /**
     * bizCode and bizMsg are stored separately, and the class does not tie a message to a code.
     */
    private String bizCode;
    private String bizMsg;
    private String channelCode;
    private String otpSender;
    private String signId;

    public String getBankName() {
        return bankName;
    }

    public String getBizCode() {
        return bizCode;
    }

    public String getBizMsg() {
        return bizMsg;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public String getOtpSender() {
        return otpSender;
    }

    public String getSignId() {
        return signId;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBizCode(String bizCode) {
        this.bizCode = bizCode;
    }

    public void setBizMsg(String bizMsg) {
        this.bizMsg = bizMsg;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public void setOtpSender(String otpSender) {
        this.otpSender = otpSender;
    }

    public void setSignId(String signId) {
        this.signId = signId;
    }
}
