/*
 * Runs the client side of a payment and turns server replies into NewPayResult callbacks.
 * Subclasses start the payment through startPay; everything here acts only while mTradeNo is
 * non-empty, and this class itself only clears it. While a trade number is pending, each activity
 * resume shows a tip dialog, and getPaymentStatus polls the trade status once a second through
 * handler message 1 until status 3 is reported as PAY_SUCCEED. The dialog's confirm button asks
 * once and reports PAY_SUCCEED or PAY_ING. Dismissing the dialog while the number is still set
 * closes the payment on the server. Every path that reports a result clears mTradeNo first, so
 * each trade is reported once.
 */
package com.dorrodor.textile.user.newpay.action;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.dorrodor.textile.user.model.GetPayStatusByTradeNoModel;
import com.dorrodor.textile.user.newpay.model.NewPayResult;
import com.dorrodor.textile.user.newpay.model.ZNewPayOrder;
import com.dorrodor.textile.user.newpay.service.NewPayMiners;
import com.dorrodor.textile.user.pay.model.PayEnum;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.data.ZJson;
import com.jalrator.android.framework.util.CharSequenceUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.tools.ColorUtil;
import com.jalrator.textile.common.ui.dialog.ZTipDialog;

public abstract class ZNewPayAction {
    protected Activity context;
    protected PayEnum.PayType payType;
    protected ZNewPayOrder payOrder;
    protected NewPayResultCallBack mPayResultCallBack;

    protected String mTradeNo;
    protected ZTipDialog mPayTipDialog;
    /**
     * Message 1 runs another status query, and any other message is ignored. The no-argument
     * Handler is bound to the Looper of the thread that builds this action, so delayed retries
     * posted from network callbacks still run on that thread.
     */
    protected Handler getPaymentStatusHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                getPaymentStatus();
            }
        }
    };

    /**
     * Lifecycle hooks are registered only when the context is a BaseActivity. With any other
     * Activity, nothing reshows the dialog on resume and nothing removes pending polls on destroy.
     */
    public ZNewPayAction(Activity context, PayEnum.PayType payType, ZNewPayOrder payOrder, NewPayResultCallBack payResultCallBack) {
        this.context = context;
        this.payType = payType;
        this.payOrder = payOrder;
        this.mPayResultCallBack = payResultCallBack;
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).addOnActivityLifeCycleChangeListener(new BaseActivity.OnActivityLifeCycleChangeListener() {
                @Override
                public void onActivityResume() {
                    // Each resume while a trade is pending shows the tip dialog again.
                    // showPayTipDialog builds it on the first call and reuses it after that.
                    if(StringUtil.isNotEmpty(mTradeNo)){
                        showPayTipDialog();
                    }
                }

                @Override
                public void onActivityDestroy() {
                    // Drops any queued retry, so no new status query is started after the activity
                    // is gone.
                    getPaymentStatusHandler.removeMessages(1);
                }

                @Override
                public void onActivityPause() {

                }

                @Override
                public void onActivityCreate() {

                }
            });
        }
    }

    /**
     * 开始支付
     */
    public abstract void startPay();

    /**
     * 取消付款
     */
    private void closePayment() {
        // Closes the payment for all order numbers, sent as one JSON list. PAY_FAILURE with the
        // cancel message is reported only on success. A failed request reports PAY_ING and leaves
        // the final state to the caller.
        String orderSnJson = ZJson.toJson(payOrder.getOrderSnList());
        DataMiner dataMiner = ZData.create(NewPayMiners.class).closePaymentRequest(orderSnJson, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        NewPayResult payResult = new NewPayResult();
                        payResult.setPayType(payType);
                        payResult.setStatus(PayEnum.PayStatus.PAY_FAILURE);
                        payResult.setMsg("已取消支付");
                        callBack(payResult);
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        callBackPaying();
                    }
                });
                return false;
            }
        });
        dataMiner.setShowLoading(false);
        dataMiner.execute();
    }

    /**
     * Every result in this class is reported through here, and a null callback makes the report a
     * no-op.
     */
    protected void callBack(NewPayResult result) {
        if (mPayResultCallBack != null) {
            mPayResultCallBack.callBack(result);
        }
    }

    /** Reports the payment as still open (PAY_ING, "支付中"), leaving the final state to the caller. */
    private void callBackPaying() {
        NewPayResult payResult = new NewPayResult();
        payResult.setPayType(payType);
        payResult.setStatus(PayEnum.PayStatus.PAY_ING);
        payResult.setMsg("支付中");
        callBack(payResult);
    }

    /**
     * 查询支付的状态
     */
    public void getPaymentStatus() {
        // An empty trade number makes this a no-op. Clearing mTradeNo therefore ends the poll loop
        // at its next tick.
        if (StringUtil.isNotEmpty(mTradeNo)) {
            DataMiner dataMiner =  ZData.create(NewPayMiners.class).getPayStatusByTradeNo(mTradeNo, new DataMiner.DataMinerObserver() {
                @Override
                public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                    // A failed query retries after 1000 ms. It keeps retrying until the trade
                    // number is cleared or message 1 is removed.
                    getPaymentStatusHandler.sendEmptyMessageDelayed(1, 1000);
                    return false;
                }

                @Override
                public void onDataSuccess(DataMiner dataMiner) {
                    TaskUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // This is checked again on the UI thread because the confirm button or
                            // the dialog's dismissal may have cleared the trade while this request
                            // was out. Returning here reports nothing and ends the loop.
                            if (StringUtil.isEmpty(mTradeNo)) {
                                return;
                            }
                            NewPayMiners.GetPayStatusByTradeNoEntity entity = (NewPayMiners.GetPayStatusByTradeNoEntity) dataMiner.getData();
                            GetPayStatusByTradeNoModel responseModel = entity.getResponseData();
                            // A null response body neither reports nor schedules a retry, so
                            // polling stops there.
                            if (responseModel != null) {
                                if (responseModel.getStatus() == 3) {
                                    // The number must be cleared before dismiss. Dismissing fires
                                    // the OnDismissListener, which closes the payment whenever
                                    // mTradeNo is still set, and that would close a trade that has
                                    // just succeeded.
                                    mTradeNo = "";
                                    if (mPayTipDialog != null && mPayTipDialog.isShowing()) {
                                        mPayTipDialog.dismiss();
                                    }
                                    NewPayResult payResult = new NewPayResult();
                                    payResult.setPayType(payType);
                                    payResult.setStatus(PayEnum.PayStatus.PAY_SUCCEED);
                                    callBack(payResult);
                                } else {
                                    // Any other status schedules the next query one second later.
                                    getPaymentStatusHandler.sendEmptyMessageDelayed(1, 1000);
                                }
                            }
                        }
                    });

                }
            });
            dataMiner.setShowLoading(false);
            dataMiner.setShowErrorToast(false);
            dataMiner.execute();
        }
    }

    /**
     * The dialog is built once and kept in mPayTipDialog. Only ALI_PAY and WX_PAY get content; any
     * other type returns before anything is built, so each later call tries again and still shows
     * nothing.
     */
    private void showPayTipDialog() {
        if (mPayTipDialog == null) {
            String content = "";
            if (StringUtil.isEqual(payType.getType(), PayEnum.PayType.ALI_PAY.getType())) {
                content = "1.请在支付宝内完成支付，如果您已支付成功，请点击“已完成支付”按钮\n" +
                        "2.如果您还未安装支付宝，请点击“取消”按钮并选择其他支付方式支付";
            } else if (StringUtil.isEqual(payType.getType(), PayEnum.PayType.WX_PAY.getType())) {
                content = "1.请在微信内完成支付，如果您已支付成功，请点击“已完成支付”按钮\n" +
                        "2.如果您还未安装微信，请点击“取消”按钮并选择其他支付方式支付";
            }
            if(StringUtil.isEmpty(content)) {
                return;
            }
            CharSequence finishPayText = CharSequenceUtil.coloredText("已完成支付", ColorUtil.parseColorOrDefault(""));
            ZTipDialog payTipDialog = ZTipDialog.create(context);
            payTipDialog.setTitle("订单支付");
            payTipDialog.setContent(content);
            payTipDialog.setRightText(finishPayText);
            // The dialog stays open on the right-button tap. The query callbacks below dismiss it
            // once the answer arrives.
            payTipDialog.setDismissOnRightClick(false);
            payTipDialog.setRightClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A tap with no pending trade does nothing.
                    if (StringUtil.isNotEmpty(mTradeNo)) {
                        DataMiner dataMiner =  ZData.create(NewPayMiners.class).getPayStatusByTradeNo(mTradeNo, new DataMiner.DataMinerObserver() {
                            @Override
                            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                                // Clearing first makes the dismissal below skip closePayment. A
                                // failed check is then reported as PAY_ING instead of being
                                // closed.
                                mTradeNo = "";
                                TaskUtil.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        getPaymentStatusHandler.removeMessages(1);
                                        mPayTipDialog.dismiss();
                                        callBackPaying();
                                    }
                                });
                                return false;
                            }

                            @Override
                            public void onDataSuccess(DataMiner dataMiner) {
                                // Any status other than 3 dismisses the dialog, stops polling
                                // and reports PAY_ING.
                                if (StringUtil.isEmpty(mTradeNo)) {
                                    // If the poll loop has already reported and cleared this
                                    // trade, the late reply is ignored, so no second result is
                                    // sent.
                                    return;
                                }
                                // The number is cleared on the callback thread, before the UI work
                                // is posted. That way a poll reply arriving in between sees the
                                // trade as finished.
                                mTradeNo = "";
                                TaskUtil.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Cancels any queued poll, so this answer is the last one
                                        // reported for the trade.
                                        getPaymentStatusHandler.removeMessages(1);
                                        mPayTipDialog.dismiss();

                                        NewPayMiners.GetPayStatusByTradeNoEntity entity = (NewPayMiners.GetPayStatusByTradeNoEntity) dataMiner.getData();
                                        GetPayStatusByTradeNoModel responseModel = entity.getResponseData();
                                        if (responseModel != null && responseModel.getStatus() == 3) {//支付成功
                                            NewPayResult payResult = new NewPayResult();
                                            payResult.setPayType(payType);
                                            payResult.setStatus(PayEnum.PayStatus.PAY_SUCCEED);
                                            callBack(payResult);
                                        } else {
                                            callBackPaying();
                                        }
                                    }
                                });
                            }
                        });
                        dataMiner.setShowLoading(false);
                        dataMiner.setShowErrorToast(false);
                        dataMiner.execute();
                    }
                }
            });
            mPayTipDialog = payTipDialog;
            mPayTipDialog.setCanceledOnTouchOutside(false);
        }
        // Show runs on every call. The non-cancelable flag and the dismiss listener are reapplied
        // each time on the underlying view, so the back key cannot close the dialog.
        mPayTipDialog.show();
        mPayTipDialog.getBv().setCancelable(false);
        // A dismissal while a trade is still pending, that is, one no result path has cleared,
        // asks the server to close the payment. The number is then cleared so this happens only
        // once. closePayment reads the order list, not mTradeNo, so clearing after the call is
        // fine.
        mPayTipDialog.getBv().setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (StringUtil.isNotEmpty(mTradeNo)) {
                    closePayment();
                    mTradeNo = "";
                }
            }
        });
    }
}
