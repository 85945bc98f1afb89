/*
 * Send-code button that forwards SMS request results to a caller's observer and can run a
 * countdown between sends. The caller uses sendCode to register its observer and show the sending
 * state, then gives this view to the request as its observer. The result callbacks only forward,
 * so the caller must call startCountDown or stopCountDown itself.
 */
package com.dorrodor.textile.user.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.dorrodor.textile.user.R;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.textile.common.tools.CountDownLogic;

/**
 * 用于显示注册发送验证码
 */
public class RigisterSendCodeCommonView extends TextView implements DataMiner.DataMinerObserver {

    private CountDownLogic countDownLogic;
    /**
     * Read by startCountDown when it creates the countdown; stays 120 unless setCountDownSecond is
     * called first.
     */
    private int countDownSecond = 120;
    private DataMiner.DataMinerObserver mOutObserver;

    public RigisterSendCodeCommonView(Context context) {
        this(context, null);
    }

    /**
     * Starts again the countdown that onDetachedFromWindow stopped, if one is still held.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (countDownLogic != null) {
            countDownLogic.start();
        }
    }

    @Override
    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
        if (mOutObserver != null) {
            mOutObserver.onDataError(dataMiner, error);
        }
        // Always returns false, whatever the forwarded observer returns.
        return false;
    }

    @Override
    public void onDataSuccess(DataMiner dataMiner) {
        if (mOutObserver != null) {
            mOutObserver.onDataSuccess(dataMiner);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (countDownLogic != null) {
            countDownLogic.stop();
        }
        super.onDetachedFromWindow();
    }

    /**
     * Starts no request: it only stores the observer and leaves the button disabled until
     * startCountDown or stopCountDown changes it.
     */
    public void sendCode(DataMiner.DataMinerObserver observer) {
        mOutObserver = observer;
        this.setEnabled(false);
        this.setText("发送中...");
    }

    public void setCountDownSecond(int second) {
        this.countDownSecond = second;
    }

    public void startCountDown() {
        setEnabled(false);
        this.setTextColor(getResources().getColor(R.color.common_text_gray));
        countDownLogic = new CountDownLogic(countDownSecond);
        countDownLogic.setCallback(new CountDownLogic.Callback() {
            @Override
            public void onCountDownUpdate(int day, int hour, int minute) {
                // When day, hour and minute are all 0, the countdown is stopped and cleared so a
                // re-attach cannot restart it, and the button is restored. Otherwise the label
                // gets hour * 60 + minute; for example, hour 1 and minute 30 give 90.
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

    public void stopCountDown() {
        this.setEnabled(true);
        this.setTextColor(getResources().getColor(R.color.common_orange));
        this.setText(R.string.text_send_code);
    }

    public RigisterSendCodeCommonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
