/*
 * Pays the orders with WeChat. It passes the order numbers as JSON, along with the order amount,
 * to UnionPayOrderPayManager.payOrder. The returned pay number is stored as the trade number, and
 * message 1 is scheduled on the inherited status handler one second later.
 */
package com.dorrodor.textile.user.newpay.action;

import android.app.Activity;

import com.dorrodor.textile.user.newpay.model.ZNewPayOrder;
import com.dorrodor.textile.user.pay.model.PayEnum;
import com.jalrator.android.framework.data.ZJson;
import com.jalrator.textile.common.pay.OnTradeNoCallBack;
import com.jalrator.textile.common.pay.UnionPayOrderPayManager;

public class NewWxPayAction extends ZNewPayAction{

    public NewWxPayAction(Activity activity, PayEnum.PayType payType, ZNewPayOrder payOrder, NewPayResultCallBack callBack) {
        super(activity, payType, payOrder, callBack);

    }

    @Override
    public void startPay() {
        UnionPayOrderPayManager.getInstance().payOrder(context, ZJson.toJson(payOrder.getOrderSnList()),
                payOrder.getOrder_amount(), new OnTradeNoCallBack() {
                    @Override
                    public void OnTradeNo(String mPayNo) {
                        // No qualifier is needed here because the parameter is named mPayNo, so
                        // mTradeNo already refers to the inherited field.
                        mTradeNo = mPayNo;
                        getPaymentStatusHandler.sendEmptyMessageDelayed(1, 1000);
                    }
                });
    }
}
