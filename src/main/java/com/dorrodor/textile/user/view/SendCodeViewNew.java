/*
 * Send-code button that sends an SMS captcha through AccountMiners.sendCaptchaNew and observes its
 * own request. sendCode checks the phone, then disables the button and shows the sending text
 * while the request runs with the loading indicator off. Success shows a toast and counts down
 * from COUNT_DOWN_SECOND; an error re-enables the button. The countdown stops on detach and starts
 * again on attach while it is still held.
 */
package com.dorrodor.textile.user.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.dorrodor.textile.user.R;
import com.dorrodor.textile.user.service.AccountMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.tools.CountDownLogic;

public class SendCodeViewNew extends TextView implements DataMiner.DataMinerObserver {

    /**
     * Sign strings for sendCode. This set has accountperiod, which SendCodeView lacks, and has
     * none of the login or register types.
     */
    public static final String TYPE_OTHER = "other";//其他
    public static final String TYPE_SAFETYCHECK = "safetycheck";
    public static final String TYPE_CASH = "cash";
    public static final String TYPE_BINDPHONE = "bindphone";
    public static final String TYPE_WXBINDPHONE = "wxbindphone";
    public static final String TYPE_ACCOUNTPERIOD = "accountperiod";
    public static final String TYPE_FORGETPWD = "forgetpwd";//忘记密码
    public static final String TYPE_FORGETPPW = "forgetppw";//忘记支付密码

    private CountDownLogic countDownLogic;
    /**
     * Fixed, with no setter; every successful send counts down from 120.
     */
    private static final int COUNT_DOWN_SECOND = 120;

    public SendCodeViewNew(Context context) {
        this(context, null);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (countDownLogic != null) {
            countDownLogic.start();
        }
    }

    /**
     * Any error posts a reset to the UI thread so the button can be used again, then returns
     * false.
     */
    @Override
    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
        TaskUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                stopCountDown();
            }
        });
        return false;
    }

    @Override
    public void onDataSuccess(DataMiner dataMiner) {
        TaskUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtil.show(getContext(), R.string.tip_send_code_suc);
                startCountDown();
            }
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        if (countDownLogic != null) {
            countDownLogic.stop();
        }
        super.onDetachedFromWindow();
    }

    /**
     * An empty phone shows tip_phone_empty, and any length other than 11 shows tip_phone_error; in
     * both cases no request is made. Otherwise the button is disabled first so it cannot trigger a
     * second send.
     */
    public void sendCode(String phone, String sign) {
        if (StringUtil.isEmpty(phone)) {
            ToastUtil.show(getContext(), R.string.tip_phone_empty);
            return;
        } else if (phone.length() != 11) {
            ToastUtil.show(getContext(), R.string.tip_phone_error);
            return;
        }
        this.setEnabled(false);
        this.setText("发送中...");
        DataMiner dataMiner = ZData.create(AccountMiners.class).sendCaptchaNew(sign, phone, this);
        // Turns off the framework loading indicator; the button shows the sending text instead.
        dataMiner.setShowLoading(false);
        dataMiner.start();
    }

    private void startCountDown() {
        setEnabled(false);
        this.setTextColor(getResources().getColor(R.color.common_text_gray));
        countDownLogic = new CountDownLogic(COUNT_DOWN_SECOND);
        countDownLogic.setCallback(new CountDownLogic.Callback() {
            @Override
            public void onCountDownUpdate(int day, int hour, int minute) {
                // All zeros stop and clear the countdown, so attach cannot restart it, then
                // restore the button. Otherwise the label uses hour * 60 + minute; for example, 1
                // and 30 give 90.
                if (day == 0 && hour == 0 && minute == 0) {
                    if (countDownLogic != null) {
                        countDownLogic.stop();
                        countDownLogic = null;
                    }
                    stopCountDown();
                } else {
                    int allSeconds = hour * 60 + minute;
                    setText(getResources().getString(R.string.text_send_code_again, allSeconds));
                }
            }

            @Override
            public void onCountDownUpdate(int day, int hour, int minute, int second) {
            }
        });
        countDownLogic.start();
    }

    private void stopCountDown() {
        setEnabled(true);
        this.setTextColor(getResources().getColor(R.color.common_orange));
        this.setText(R.string.text_send_code);
    }

    public SendCodeViewNew(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
