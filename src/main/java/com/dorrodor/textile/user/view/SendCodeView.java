/*
 * Send-code button that requests an SMS captcha itself and observes its own request. sendCode
 * checks the phone, disables the button and starts AccountMiners.getCaptcha with the given sign.
 * Success shows a toast and starts a fixed countdown from COUNT_DOWN_SECOND; an error re-enables
 * the button. The countdown object is the only state: it stops on detach and starts again on
 * attach while it is still held.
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

/**
 * 用于显示发送验证码
 */
public class SendCodeView extends TextView implements DataMiner.DataMinerObserver {

    /**
     * String values for the sign argument of sendCode.
     */
    public static final String TYPE_REGISTER = "register";//注册发送的sign类型
    public static final String TYPE_BINDPHONE = "bindphone";//绑定手机号
    public static final String TYPE_WX_BINDPHONE = "wxbindphone";//微信绑定手机号发送验证码
    public static final String TYPE_FORGETPWD = "forgetpwd";//忘记密码
    public static final String TYPE_FORGET_PAYPASSWORD = "forgetppw";//忘记支付密码
    public static final String TYPE_LOGIN = "login";//登录
    public static final String TYPE_CASH = "cash";//提现
    public static final String TYPE_LOGIN_SMS = "smslogin";//手机验证码登录
    public static final String TYPE_SAFETY_CHECK = "safetycheck";//校验接口
    public static final String TYPE_OTHER = "other";//其他

    private CountDownLogic countDownLogic;
    /**
     * Fixed, with no setter, so every successful send counts down from 120.
     */
    private static final int COUNT_DOWN_SECOND = 120;

    public SendCodeView(Context context) {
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
     * Posts the button reset to the UI thread so the user can retry at once, then returns false.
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
        // The toast and countdown are posted to the UI thread because they change the view.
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
     * Checks run in order: an empty phone shows tip_phone_empty, and any length other than 11
     * shows tip_phone_error. For example, a 10-character number stops here and nothing is sent.
     * The button is disabled before the request so it cannot be pressed again while the request
     * runs.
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
        ZData.create(AccountMiners.class).getCaptcha(sign, phone, this).start();
    }

    /**
     * Creates a new countdown on each success and replaces any earlier reference held in
     * countDownLogic.
     */
    private void startCountDown() {
        setEnabled(false);
        this.setTextColor(getResources().getColor(R.color.common_text_gray));
        countDownLogic = new CountDownLogic(COUNT_DOWN_SECOND);
        countDownLogic.setCallback(new CountDownLogic.Callback() {
            @Override
            public void onCountDownUpdate(int day, int hour, int minute) {
                // Zero day, hour and minute end the countdown: it is stopped and nulled so attach
                // cannot restart it, then the button is restored. Otherwise the label is formatted
                // with hour * 60 + minute; for example, 1 and 30 give 90.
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

    /**
     * Restores the enabled, orange state with the plain send-code text.
     */
    private void stopCountDown() {
        setEnabled(true);
        this.setTextColor(getResources().getColor(R.color.common_orange));
        this.setText(R.string.text_send_code);
    }

    public SendCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
