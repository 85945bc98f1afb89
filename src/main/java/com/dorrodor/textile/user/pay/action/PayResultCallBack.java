/*
 * Listener that ZPayAction notifies with a PayResult on success, or through onPayError on failure.
 */
package com.dorrodor.textile.user.pay.action;

import com.dorrodor.textile.user.pay.model.PayResult;

public interface PayResultCallBack {
    void callBack(PayResult result);

    void onCloseClickCallBack();

    void onPayError();
}
