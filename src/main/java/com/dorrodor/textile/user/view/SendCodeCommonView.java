/*
 * Send-code button whose countdown follows the result of an SMS request. A caller registers its
 * observer through sendCode and passes this view to the request as the observer. Each result goes
 * to that observer first. Success then shows a toast and starts a countdown of countDownSecond,
 * with the button disabled; an error re-enables the button at once. The countdown stops on detach
 * and starts again on re-attach.
 */
package com.dorrodor.textile.user.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.dorrodor.textile.user.R;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.tools.CountDownLogic;

/**
 * 用于显示发送验证码
 */
public class SendCodeCommonView extends TextView implements DataMiner.DataMinerObserver {

    private CountDownLogic countDownLogic;
    /**
     * Read by startCountDown on each success, so setCountDownSecond must be called before the
     * request finishes; the default is 120.
     */
    private int countDownSecond = 120;
    private DataMiner.DataMinerObserver mOutObserver;

    public SendCodeCommonView(Context context) {
        this(context, null);
    }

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
        // The button reset is posted to the UI thread because it changes the view.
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
        if (mOutObserver != null) {
            mOutObserver.onDataSuccess(dataMiner);
        }
        // The caller's observer runs before the toast and countdown are posted, so it handles the
        // data first.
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
     * Only records the observer and shows the sending state; the caller starts the request.
     */
    public void sendCode(DataMiner.DataMinerObserver observer) {
        mOutObserver = observer;
        this.setEnabled(false);
        this.setText("发送中...");
    }

    public void setCountDownSecond(int second) {
        this.countDownSecond = second;
    }

    private void startCountDown() {
        setEnabled(false);
        this.setTextColor(getResources().getColor(R.color.common_text_gray));
        countDownLogic = new CountDownLogic(countDownSecond);
        countDownLogic.setCallback(new CountDownLogic.Callback() {
            @Override
            public void onCountDownUpdate(int day, int hour, int minute) {
                // All zeros ends the countdown: it is stopped and cleared so onAttachedToWindow
                // cannot restart it, then the button is re-enabled. Otherwise the label shows hour
                // * 60 + minute; for example, 1 and 30 give 90.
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

    public SendCodeCommonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
