/*
 * Runs a repayment in three steps: LoginManager.checkLogin gates the flow, showPassword shows the
 * new pay flow's password page alone in a bottom sheet, and repay sends the password with the
 * contract, account, period and amount. The amount reaches the password page only through a
 * ZNewPayOrder whose balance pay amount is set. Cancelling the sheet gives onCloseClickCallBack
 * and the server's answer gives onSuccess or onError; every call checks that callBack is not null
 * first.
 */
package com.dorrodor.textile.user.repayment;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;

import com.dorrodor.textile.user.R;
import com.dorrodor.textile.user.newpay.model.ZNewPayOrder;
import com.dorrodor.textile.user.newpay.view.NewInputPayPassWordView;
import com.dorrodor.textile.user.service.RePaymentMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.LoadingDialog;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.textile.common.ui.dialog.DialogView;
import com.jalrator.textile.common.user.LoginManager;

/**
 * 账期还款: asks for the pay password of the amount (the pay flow's password page, in a bottom
 * sheet), then sends the repayment through RePaymentMiners.repayment and reports the outcome.
 */
public class ZRepaymentManage {

    /**
     * showPassword is reached only through the Runnable given to checkLogin.
     */
    public static void repayment(final Activity activity, final String contractNo, final String incomeAccountNo,
                                 final Long period, final double amount, final RePaymentResultCallBack callBack) {
        LoginManager.checkLogin(activity, new Runnable() {
            @Override
            public void run() {
                showPassword(activity, contractNo, incomeAccountNo, period, amount, callBack);
            }
        });
    }

    private static void showPassword(final Activity activity, final String contractNo, final String incomeAccountNo,
                                     final Long period, final double amount, final RePaymentResultCallBack callBack) {
        NewInputPayPassWordView passWordView = new NewInputPayPassWordView(activity);
        // The page is see-through, made to sit on the pay sheet; here it is the sheet.
        passWordView.setBackgroundResource(R.color.common_bg);
        ZNewPayOrder order = new ZNewPayOrder();
        // String.valueOf on a double, so an amount of 100 shows as "100.0".
        order.setBalance_pay_amount(String.valueOf(amount));
        // No listener goes with the order; the password comes back through the callback set below.
        passWordView.setPayOrder(order, null);
        // An anonymous subclass built around the password view itself rather than a layout id.
        final DialogView dialog = new DialogView(activity, R.style.DialogThemeDefalut, passWordView) {
        };
        dialog.setAnimation(R.style.BottomToTopAnim);
        dialog.setGravity(Gravity.BOTTOM);
        // The page's back goes to the pay page in the pay flow; here there is none, so it closes.
        passWordView.findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through cancel, not dismiss, so leaving here counts as closing without
                // repaying.
                dialog.getBv().cancel();
            }
        });
        passWordView.setInputPassWordCallBack(new NewInputPayPassWordView.InputPassWordCallBack() {
            @Override
            public void callBack(String payPassWord) {
                // Dismissed rather than cancelled, so the cancel listener does not report a close
                // for a repayment that is being sent.
                dialog.dismiss();
                repay(activity, contractNo, incomeAccountNo, period, payPassWord, amount, callBack);
            }
        });
        dialog.show();
        // Set after show(); it answers the cancel from the back button above.
        dialog.setCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                if (callBack != null) {
                    callBack.onCloseClickCallBack();
                }
            }
        });
    }

    private static void repay(Activity activity, String contractNo, String incomeAccountNo, Long period,
                              String payPassWord, double amount, final RePaymentResultCallBack callBack) {
        // Shown directly, not through the miner's showLoading, so both observer paths must close
        // it themselves.
        LoadingDialog.show(activity, "正在还款请稍后...");
        // period is sent as its string form, so a null Long is sent as "null".
        DataMiner miner = ZData.create(RePaymentMiners.class).repayment(contractNo, incomeAccountNo, String.valueOf(period),
                payPassWord, amount, new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        dismissLoading();
                        if (callBack != null) {
                            callBack.onSuccess();
                        }
                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                        dismissLoading();
                        if (callBack != null) {
                            // The message is the server's responseMsg or, for a network failure,
                            // the exception text, for example "HTTP 500". Returning true keeps
                            // DataMiner from showing its own toast.
                            callBack.onError(error.getMessage());
                        }
                        // The caller shows the message.
                        return true;
                    }
                });
        // This miner has no loading context, so start() adds no second loading dialog.
        miner.start();
    }

    /**
     * Observer methods run on the miner's background thread, so the dialog is closed on the UI
     * thread.
     */
    private static void dismissLoading() {
        TaskUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LoadingDialog.dismiss();
            }
        });
    }
}
