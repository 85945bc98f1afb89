/*
 * Sets a new pay password for the logged-in member, using an SMS code sent to that member's phone.
 * onCreate shows the phone. onViewClicked dispatches by view id to toggle password visibility,
 * send a pay-password code, tick the agreement line or submit. submit() requires a password, a
 * code and the ticked agreement, then sends the MD5 of the password with the code. On success it
 * posts a PayPasswordUpdateEvent on the default EventBus before closing.
 */
package com.dorrodor.textile.user.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorrodor.textile.user.R;
import com.dorrodor.textile.user.event.PayPasswordUpdateEvent;
import com.dorrodor.textile.user.service.AccountMiners;
import com.dorrodor.textile.user.view.SendCodeView;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.MD5;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.ui.EditTextWithDelete;
import com.jalrator.textile.common.user.LoginManager;

import org.greenrobot.eventbus.EventBus;

/**
 * Sets the pay password of the logged-in member with an SMS code sent to the member's phone.
 */
public class UpdatePayPasswordActivity extends TitleBarActivity {

    TextView tvPhone;
    EditTextWithDelete editPassword;
    ImageView showPassword;
    EditTextWithDelete editCheckCode;
    SendCodeView tvSendCode;
    Button tvSure;
    TextView tvArrangement;

    /**
     * Phone of the logged-in member, or null when nobody is logged in; the code is only ever sent
     * to this number.
     */
    private String phone;

    @Override
    protected void doRestoreInstanceState(Bundle savedInstanceState) {
    }

    @Override
    protected void doSaveInstanceState(Bundle outState) {
    }

    @Override
    protected void initDataFromIntent(Intent intent) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_pay_password);
        ButterKnife.bind(this);
        setTitle("设置支付密码");
        // Read once here, so the shown number and the code's target stay the same for the whole
        // screen.
        phone = LoginManager.isLogin() ? LoginManager.getUser().getMember_mobile() : null;
        tvPhone.setText(phone);
    }

    public void onViewClicked(View view) {
        // Each handled id has its own branch; any other id does nothing.
        int id = view.getId();
        if (id == R.id.show_password) {
            // Each tap flips between plain and hidden text.
            showPassword.setSelected(!showPassword.isSelected());
            editPassword.setTransformationMethod(showPassword.isSelected()
                    ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
            // Puts the cursor back at the end of the text after the switch.
            editPassword.setSelection(editPassword.getText().length());
        } else if (id == R.id.tv_send_code) {
            // Sent to the stored phone, not to anything typed.
            tvSendCode.sendCode(phone, SendCodeView.TYPE_FORGET_PAYPASSWORD);
        } else if (id == R.id.tv_arrangement) {
            // The agreement line works as a tick box; the password is only sent while it is ticked.
            tvArrangement.setSelected(!tvArrangement.isSelected());
        } else if (id == R.id.tv_sure) {
            submit();
        }
    }

    private void submit() {
        // Password and code are trimmed, so spaces alone count as empty.
        String password = StringUtil.trim(editPassword.getText().toString());
        String code = StringUtil.trim(editCheckCode.getText().toString());
        // Checks run in the order password, code, agreement, and the first failure shows a toast
        // and stops.
        if (StringUtil.isEmpty(password)) {
            ToastUtil.show(this, R.string.tip_input_pay_password);
            return;
        }
        if (StringUtil.isEmpty(code)) {
            ToastUtil.show(this, R.string.tip_input_code);
            return;
        }
        if (!tvArrangement.isSelected()) {
            // The agreement line's own text doubles as the message when it is not ticked.
            ToastUtil.show(this, tvArrangement.getText());
            return;
        }
        // The pay-password input sends the MD5 of what is typed, so the new password is stored the same way.
        DataMiner dm = ZData.create(AccountMiners.class).updatePayPassword(MD5.encode(password), code, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show(UpdatePayPasswordActivity.this, "支付密码设置成功");
                        // Posted with 1 on the default bus for any subscriber, before finish()
                        // closes the screen.
                        EventBus.getDefault().post(new PayPasswordUpdateEvent(1));
                        finish();
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                // Returns false on errors; the screen stays open with its input.
                return false;
            }
        });
        dm.setLoadingContext(this);
        dm.work();
    }
}
