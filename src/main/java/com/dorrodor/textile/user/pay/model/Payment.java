/*
 * Data holder for one payment method: code, display name, icon and parameters, each a String
 * stored and returned as given. The PayEnum.PayType constants carry the payment_code strings the
 * backend uses, such as "alipay" or "predeposit".
 */
package com.dorrodor.textile.user.pay.model;

import com.jalrator.textile.common.model.BaseModel;

/**
 * A payment method.
 */
public class Payment implements BaseModel {
    private String payment_code;
    private String payment_name;
    private String payment_icon;
    /**
     * A plain String; any structure inside it is not parsed here.
     */
    private String payment_params;

    public String getPayment_code() {
        return payment_code;
    }

    public void setPayment_code(String payment_code) {
        this.payment_code = payment_code;
    }

    public String getPayment_name() {
        return payment_name;
    }

    public void setPayment_name(String payment_name) {
        this.payment_name = payment_name;
    }

    public String getPayment_icon() {
        return payment_icon;
    }

    public void setPayment_icon(String payment_icon) {
        this.payment_icon = payment_icon;
    }

    public String getPayment_params() {
        return payment_params;
    }

    public void setPayment_params(String payment_params) {
        this.payment_params = payment_params;
    }
}
