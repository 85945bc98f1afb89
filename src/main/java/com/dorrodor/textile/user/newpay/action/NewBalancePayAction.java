/*
 * Pays the orders from the account balance using the password stored on the order. startPay sends
 * the order numbers as JSON and the password in a single orderPay request, with a loading message
 * shown. PayInfoDataMiner turns the reply into a NewPayResult carrying this action's pay type. On
 * success the status is PAY_SUCCEED; on error it is PAY_FAILURE with the server's code and
 * message. Either result is passed to callBack on the UI thread.
 */
package com.dorrodor.textile.user.newpay.action;

import android.app.Activity;

import com.dorrodor.textile.user.newpay.model.NewPayResult;
import com.dorrodor.textile.user.newpay.model.ZNewPayOrder;
import com.dorrodor.textile.user.newpay.service.NewPayMiners;
import com.dorrodor.textile.user.pay.model.PayEnum;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.data.ZJson;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;

public class NewBalancePayAction extends ZNewPayAction {


    public NewBalancePayAction(Activity activity, PayEnum.PayType payType, ZNewPayOrder payOrder, NewPayResultCallBack callBack) {
        super(activity, payType, payOrder, callBack);
    }

    /**
     * 根据密码
     */
    private void payByPassword() {
        PayInfoDataMiner payInfoDataMiner = new PayInfoDataMiner();
        // A null order or an empty order-number list stops here with a long toast. No request is
        // made and no result callback fires.
        if (payOrder == null || ListUtil.isEmpty(payOrder.getOrderSnList())) {
            ToastUtil.showLong(context, "无法支付：订单信息不完整或已经丢失");
        } else {
            String json = ZJson.toJson(payOrder.getOrderSnList());
            DataMiner orderPay = ZData.create(NewPayMiners.class).orderPay(payOrder.getPay_password(), json, payInfoDataMiner);
            // showLoading attaches the progress message to this request. Error toasts are turned
            // off, so errors reach the caller only through PayInfoDataMiner.
            orderPay.showLoading(context, "正在支付请稍后...");
            orderPay.setShowErrorToast(false);
            orderPay.setUseCache(false);
            orderPay.work();
        }
    }


    @Override
    public void startPay() {
        payByPassword();
    }

    /**
     * Observer for the orderPay request. It is an inner class so it can read the outer action's
     * payType and call its callBack method.
     */
    class PayInfoDataMiner implements DataMiner.DataMinerObserver {

        @Override
        public boolean onDataError(DataMiner dataMiner, final DataMiner.DataMinerError error) {
            TaskUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    NewPayResult newPayResult = new NewPayResult();
                    newPayResult.setPayType(payType);
                    newPayResult.setErrorCode(error.getCode());
                    newPayResult.setStatus(PayEnum.PayStatus.PAY_FAILURE);
                    newPayResult.setMsg(error.getMessage());
                    callBack(newPayResult);
                }
            });
            return false;
        }

        @Override
        public void onDataSuccess(DataMiner dataMiner) {
            TaskUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    NewPayResult newPayResult = new NewPayResult();
                    newPayResult.setPayType(payType);
                    newPayResult.setStatus(PayEnum.PayStatus.PAY_SUCCEED);
                    callBack(newPayResult);
                }
            });
        }
    }
}
