/*
 * Receives the trade number or pay_sn that a payment manager gets from the server.
 */
package com.jalrator.textile.common.pay;

public interface OnTradeNoCallBack {
    void OnTradeNo(String trade_no);
}
