/*
 * Centered code dialog. The send button starts a 60-second countdown and asks the server to text a
 * code to the logged-in user's mobile. The confirm button sends the typed code back to be checked.
 * Both requests carry the fixed type order_address. The countdown blocks repeat sends until it
 * ends or the send fails. The check result reaches OnCheckCodeCallBack on the UI thread, and the
 * dialog closes only on success.
 */
package com.dorrodor.textile.shoppingmall.view.order.detail;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.service.OrderMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.ui.dialog.DialogView;
import com.jalrator.textile.common.user.LoginManager;

/**
 * SMS check before a masked receive address is shown in full: sends a code to the user's phone
 * (again after a 60 s countdown) and confirms the typed code.
 */
public class ZSendCodeDialog extends DialogView {
    /**
     * Sent with both the send request and the confirm request.
     */
    private static final String TYPE = "order_address";
    /**
     * Read once when the dialog is built and used by both requests.
     */
    private final String phone;
    private final TextView tvSend;
    private final EditText etCode;
    private CountDownTimer timer;
    /**
     * True from startCountDown until stopCountDown, and while true the send button ignores taps.
     */
    private boolean countDown;
    private OnCheckCodeCallBack onCheckCodeCallBack;

    public ZSendCodeDialog(Context context) {
        super(context, R.style.DialogThemeDefalut, R.layout.dialog_send_code);
        setGravity(Gravity.CENTER);
        phone = LoginManager.getUser().getMember_mobile();
        TextView tvPhone = ViewUtil.findView(getView(), R.id.tv_phone);
        // Only a masked form of the number is shown. The full number goes to the server.
        tvPhone.setText("验证码将发送至 " + StringUtil.maskPhone(phone));
        etCode = ViewUtil.findView(getView(), R.id.et_code);
        tvSend = ViewUtil.findView(getView(), R.id.tv_send);
        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!countDown) {
                    sendCode();
                }
            }
        });
        ViewUtil.findView(getView(), R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkCode();
            }
        });
    }

    /**
     * Public and returns this, so a caller can send the first code at once: new
     * ZSendCodeDialog(c).sendCode().
     */
    public ZSendCodeDialog sendCode() {
        // The countdown starts before the request, so a second tap while the request is in flight
        // is already blocked.
        startCountDown();
        DataMiner miner = ZData.getMiner(OrderMiners.class).sendDesensitization(phone, TYPE, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                // A failed send ends the countdown on the UI thread so the user can retry straight
                // away.
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        stopCountDown();
                    }
                });
                return false;
            }
        });
        miner.start();
        return this;
    }

    private void checkCode() {
        // The code is trimmed first. An empty code shows a toast and sends nothing.
        String code = etCode.getText().toString().trim();
        if (StringUtil.isEmpty(code)) {
            ToastUtil.show(context, "请输入验证码");
            return;
        }
        DataMiner miner = ZData.getMiner(OrderMiners.class).confirmDesensitization(code, phone, TYPE, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // On success the dialog closes before the callback gets true.
                        dismiss();
                        if (onCheckCodeCallBack != null) {
                            onCheckCodeCallBack.onCheckSuccess(true);
                        }
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // On failure the dialog stays open and the callback gets false.
                        if (onCheckCodeCallBack != null) {
                            onCheckCodeCallBack.onCheckSuccess(false);
                        }
                    }
                });
                return false;
            }
        });
        // The check runs with a loading indicator tied to the dialog's context.
        miner.setLoadingContext(context);
        miner.start();
    }

    private void startCountDown() {
        // Any running timer is cancelled first, so two timers never write the same label.
        stopCountDown();
        countDown = true;
        // 60000 ms in 1000 ms ticks. The label shows whole seconds left: with 42500 ms left, 42500
        // / 1000 gives "42s".
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvSend.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                // When the time runs out, sending is allowed again and the label is reset.
                stopCountDown();
            }
        };
        timer.start();
    }

    private void stopCountDown() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        countDown = false;
        tvSend.setText("获取验证码");
    }

    public boolean isCountDown() {
        return countDown;
    }

    public ZSendCodeDialog setOnCheckCodeCallBack(OnCheckCodeCallBack onCheckCodeCallBack) {
        this.onCheckCodeCallBack = onCheckCodeCallBack;
        return this;
    }

    /**
     * The timer is stopped before closing, so it does not keep updating a hidden label.
     */
    public void destroy() {
        stopCountDown();
        dismiss();
    }

    public interface OnCheckCodeCallBack {
        void onCheckSuccess(boolean result);
    }
}
