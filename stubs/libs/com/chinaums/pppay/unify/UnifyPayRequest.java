// Stand-in for ChinaUMS UnifyPay's UnifyPayRequest (outside library, not served here).
package com.chinaums.pppay.unify;

public class UnifyPayRequest {
    /** "02": Alipay. */
    public String payChannel;
    /** The order's pay message, JSON. */
    public String payData;
}
