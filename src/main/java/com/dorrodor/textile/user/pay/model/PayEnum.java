package com.dorrodor.textile.user.pay.model;

/**
 * Pay status and pay type constants.
 */
public class PayEnum {
    public enum PayStatus {
        PAY_SUCCEED, PAY_FAILURE, PAY_ING
    }

    /**
     * type is the payment_code the backend uses for the method.
     */
    public enum PayType {
        ALI_PAY("alipay"), WX_PAY("wxpay"), BALANCE_PAY("predeposit"), CARD_PAY("card");

        private final String type;

        PayType(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }
    }
}
