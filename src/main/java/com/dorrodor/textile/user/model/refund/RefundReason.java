/*
 * Holds the text of one refund reason, with a getter and setter that neither check nor change it.
 */
package com.dorrodor.textile.user.model.refund;

import com.jalrator.textile.common.model.BaseModel;

/**
 * A reason for a refund.
 */
public class RefundReason implements BaseModel {
    private String reason_info;

    public String getReason_info() {
        return reason_info;
    }

    public void setReason_info(String reason_info) {
        this.reason_info = reason_info;
    }
}
