/*
 * Runs one payment request and reports its outcome. startPay sends balance and card payments to
 * payByPassword and every other type to getPayInfo. Each of these shows a loading dialog, then
 * starts a PayMiners request tagged 1 or 2 with a PayInfoDataMiner observer. The observer moves to
 * the UI thread and dismisses the dialog. It then hands the returned PayStatusInfo to the
 * subclass's openThirdPay for tag 2, reports PAY_SUCCEED for any other tag, or calls onPayError on
 * failure.
 */
package com.dorrodor.textile.user.pay.action;

import android.app.Activity;
import android.net.Uri;

import androidx.collection.ArrayMap;

import com.dorrodor.textile.user.pay.model.PayEnum;
import com.dorrodor.textile.user.pay.model.PayResult;
import com.dorrodor.textile.user.pay.model.PayStatusInfo;
import com.dorrodor.textile.user.pay.model.ZPayOrder;
import com.dorrodor.textile.user.pay.service.PayMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.LoadingDialog;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.data.entity.BaseDataEntity;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;

import java.util.Set;

/**
 * @描述 支付操作的统一实现
 */

public abstract class ZPayAction {

    /**
     * Request tags. The success handler calls openThirdPay only when dataMiner.getTag() equals 2, so
     * any other tag is reported as a finished payment.
     */
    private static final int DATA_ID_ONLINE = 2;
    private static final int DATA_ID_ACCOUNT = 1;
    /**
     * Protected so subclasses can use the Activity; it also backs the toasts and the loading
     * dialog here.
     */
    protected Activity context;
    private PayEnum.PayType payType;
    private ZPayOrder payOrder;
    /**
     * May be null; callBack and onPayErrorBack then drop the outcome without notice.
     */
    private PayResultCallBack mPayResultCallBack;

    public ZPayAction(Activity context, PayEnum.PayType payType, ZPayOrder payOrder,
                      PayResultCallBack mPayResultCallBack) {
        this.context = context;
        this.payType = payType;
        this.payOrder = payOrder;
        this.mPayResultCallBack = mPayResultCallBack;
    }

    /**
     * 收集并且构造相关支付信息
     */
    private void getPayInfo() {
        PayInfoDataMiner kitPayMiner = new PayInfoDataMiner();
        // Fails before the dialog is shown, so nothing needs dismissing, and the listener is not
        // told.
        if (payOrder == null || StringUtil.isEmpty(payOrder.getPayParams())) {
            ToastUtil.show(context, "无法支付：订单信息不完整或已经丢失");
            return;
        }
        // Only the query part of payParams is sent. Values failing StringUtil.isNotBlank are left out, and
        // for a repeated key only its first value is kept.
        ArrayMap<String, String> param = new ArrayMap<>();
        Uri uri = Uri.parse(payOrder.getPayParams());
        Set<String> queryKeys = uri.getQueryParameterNames();
        for (String key : queryKeys) {
            String value = uri.getQueryParameter(key);
            if (StringUtil.isNotBlank(value)) {
                param.put(key, value);
            }
        }
        // Shown before start so that every observer callback, success or error, has a dialog to
        // dismiss.
        LoadingDialog.show(context, "正在获取支付信息请稍后...");
        DataMiner miner = ZData.create(PayMiners.class).getPayStatusInfo("1", param, kitPayMiner);
        // Set before start so that onDataSuccess can tell the two requests apart.
        miner.setTag(DATA_ID_ONLINE);
        miner.start();
    }

    /**
     * 通过密码发起支付流程
     */
    private void payByPassword() {
        PayInfoDataMiner kitPayMiner = new PayInfoDataMiner();
        // Checks payParams, though this request sends paySn, payKey, the type string and extension
        // instead.
        if (payOrder == null || StringUtil.isEmpty(payOrder.getPayParams())) {
            ToastUtil.show(context, "无法支付：订单信息不完整或已经丢失");
            return;
        }
        LoadingDialog.show(context, "正在支付请稍后...");
        // payType is non-null here because startPay only routes BALANCE_PAY and CARD_PAY to this
        // method.
        DataMiner miner = ZData.create(PayMiners.class).payByPassword(payOrder.getPaySn(), payOrder.getPayKey(), payType.getType
                (), payOrder.getExtension(), kitPayMiner);
        miner.setTag(DATA_ID_ACCOUNT);
        miner.start();
    }

    /**
     * 发起第三方支付
     *
     * @param info 支付状态信息
     */
    public abstract void openThirdPay(PayStatusInfo info);

    /**
     * 支付信息收集数据
     */
    class PayInfoDataMiner implements DataMiner.DataMinerObserver {


        @Override
        public boolean onDataError(final DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
            // Both the dialog dismissal and the listener call run on the UI thread through this
            // post.
            TaskUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LoadingDialog.dismiss();
                    onPayErrorBack();
                }
            });
            return false;
        }

        @Override
        public void onDataSuccess(final DataMiner dataMiner) {
            TaskUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LoadingDialog.dismiss();
                    if (dataMiner.getTag() == DATA_ID_ONLINE) {
                        // The cast assumes tag 2 responses arrive as PayStatusInfoEntity; its
                        // response data goes straight to the subclass.
                        PayStatusInfo data = ((PayMiners.PayStatusInfoEntity) dataMiner.getData()).getResponseData();
                        ToastUtil.show(context, "正在调启第三方支付");
                        openThirdPay(data);
                    }  else {
                        BaseDataEntity bce = (BaseDataEntity) dataMiner.getData();
                        // The outcome is built from payType alone and the response body is not
                        // inspected, so any successful tag 1 request counts as PAY_SUCCEED.
                        PayResult payResult = new PayResult();
                        payResult.setPayType(payType);
                        payResult.setStatus(PayEnum.PayStatus.PAY_SUCCEED);
                        callBack(payResult);
                    }
                }
            });

        }
    }

    protected void callBack(PayResult payResult) {
        if (mPayResultCallBack != null) {
            mPayResultCallBack.callBack(payResult);
        }
    }

    protected void onPayErrorBack() {
        if (mPayResultCallBack != null) {
            mPayResultCallBack.onPayError();
        }
    }

    /**
     * BALANCE_PAY or CARD_PAY use the password request; any other value, null included, takes the
     * payParams query path.
     */
    public void startPay() {
        if (payType == PayEnum.PayType.BALANCE_PAY || payType == PayEnum.PayType.CARD_PAY) {
            payByPassword();
        } else {
            getPayInfo();
        }

    }

}
