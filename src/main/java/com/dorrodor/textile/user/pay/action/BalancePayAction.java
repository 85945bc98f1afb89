/*
 * Balance and card payment action that ZPayManage builds for both types; the inherited password
 * flow in ZPayAction does all the work.
 */
package com.dorrodor.textile.user.pay.action;

import android.app.Activity;

import com.dorrodor.textile.user.pay.model.PayEnum;
import com.dorrodor.textile.user.pay.model.PayStatusInfo;
import com.dorrodor.textile.user.pay.model.ZPayOrder;

/**
 * @描述 余额支付的具体操作
 */
public class BalancePayAction extends ZPayAction {

    public BalancePayAction(Activity context, PayEnum.PayType payType, ZPayOrder payOrder, PayResultCallBack callBack) {
        super(context, payType, payOrder, callBack);
    }

    /**
     * Not reached for these types, because their requests carry tag 1.
     */
    @Override
    public void openThirdPay(PayStatusInfo info) {

    }
}
