/*
 * Pays the orders with Alipay. The order numbers go as JSON to
 * UnionPayOrderPayManager.payWithAlipay. Once a trade number comes back, it is stored and message
 * 1 is scheduled on the inherited status handler one second later.
 */
package com.dorrodor.textile.user.newpay.action;

import android.app.Activity;

import com.dorrodor.textile.user.newpay.model.ZNewPayOrder;
import com.dorrodor.textile.user.pay.model.PayEnum;
import com.jalrator.android.framework.data.ZJson;
import com.jalrator.textile.common.pay.OnTradeNoCallBack;
import com.jalrator.textile.common.pay.UnionPayOrderPayManager;

public class NewAliPayAction extends ZNewPayAction {


    public NewAliPayAction(Activity activity, PayEnum.PayType payType, ZNewPayOrder payOrder, NewPayResultCallBack callBack) {
        super(activity, payType, payOrder, callBack);

    }

    @Override
    public void startPay() {
        UnionPayOrderPayManager.getInstance().payWithAlipay(context, ZJson.toJson(payOrder.getOrderSnList()),
                new OnTradeNoCallBack() {
                    @Override
                    public void OnTradeNo(String mTradeNo) {
                        // The qualifier is needed because the parameter has the same name as the
                        // inherited mTradeNo field. Without it the assignment would only change
                        // the parameter.
                        NewAliPayAction.this.mTradeNo = mTradeNo;
                        getPaymentStatusHandler.sendEmptyMessageDelayed(1, 1000);
                    }
                });
    }


}
