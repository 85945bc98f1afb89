/*
 * Lets the new pay flow report close clicks, recharge requests, payment results and dismissal back
 * to the caller.
 */
package com.dorrodor.textile.user.newpay.action;

import com.dorrodor.textile.user.newpay.model.NewPayResult;

public interface NewPayResultCallBack {

    void onCloseClickCallBack();
    void onGoRecharge();
    void callBack(NewPayResult newPayResult);
    void onDismiss(NewPayResult newPayResult);
}
