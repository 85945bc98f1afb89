/*
 * Collects a new pay password and an SMS code sent to the logged-in member's phone, then submits
 * them to updatePayPasswordNew. The type extra chooses the title and the SMS type, and the same
 * smsType is used both when the code is sent and when the form is submitted. On success the screen
 * shows a toast, posts a PayPasswordUpdateEvent and closes; when the request fails it stays open
 * with its fields.
 */
package com.dorrodor.textile.user.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.dorrodor.textile.user.R;
import com.dorrodor.textile.user.event.PayPasswordUpdateEvent;
import com.dorrodor.textile.user.service.AccountMiners;
import com.dorrodor.textile.user.view.SendCodeViewNew;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.MD5;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.user.LoginManager;

import org.greenrobot.eventbus.EventBus;

/**
 * Sets ("0") or resets after forgetting ("1") the pay password through the /api/ endpoint, with
 * an SMS code sent to the member's phone.
 */
public class NewUpdatePayPasswordActivity extends TitleBarActivity {

    /**
     * Extra key for the mode; getIntent writes it and initDataFromIntent reads it.
     */
    private static final String param_type = "param_type";

    private String type;
    /**
     * The SMS type of the mode: forgetppw to reset a forgotten pay password ("1"); safetycheck,
     * the identity check, to set the first one ("0") (a guess: no sender names a type for it).
     */
    private String smsType;
    private String phone;
    private EditText editPassword;
    private EditText editCheckCode;

    /**
     * Type "1" opens the forgot-password mode; any other value opens the set mode.
     */
    public static Intent getIntent(Context context, String type) {
        Intent intent = new Intent(context, NewUpdatePayPasswordActivity.class);
        intent.putExtra(param_type, type);
        return intent;
    }

    @Override
    protected void doRestoreInstanceState(Bundle savedInstanceState) {
    }

    @Override
    protected void doSaveInstanceState(Bundle outState) {
    }

    @Override
    protected void initDataFromIntent(Intent intent) {
        type = intent.getStringExtra(param_type);
        // Anything other than "1", a missing extra included, falls to the safety-check type.
        // Example: type "0" gives TYPE_SAFETYCHECK.
        smsType = "1".equals(type) ? SendCodeViewNew.TYPE_FORGETPPW : SendCodeViewNew.TYPE_SAFETYCHECK;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_update_pay_password);
        setTitle("1".equals(type) ? "忘记支付密码" : "设置支付密码");
        // When logged out, phone is null, so the label shows nothing and sendCode receives a null
        // phone.
        phone = LoginManager.isLogin() ? LoginManager.getUser().getMember_mobile() : null;
        ((TextView) ViewUtil.findView(this, R.id.tv_phone)).setText(phone);
        editPassword = (EditText) ViewUtil.findView(this, R.id.edit_password);
        editCheckCode = (EditText) ViewUtil.findView(this, R.id.edit_check_code);
        final SendCodeViewNew sendCode = (SendCodeViewNew) ViewUtil.findView(this, R.id.tv_send_code);
        sendCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The code is requested with the same smsType that submit sends later.
                sendCode.sendCode(phone, smsType);
            }
        });
        ViewUtil.findView(this, R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private void submit() {
        // Both inputs are trimmed, so spaces around the password are not part of it.
        String password = StringUtil.trim(editPassword.getText().toString());
        String code = StringUtil.trim(editCheckCode.getText().toString());
        // The password is checked before the code, so only the first missing field is reported.
        if (StringUtil.isEmpty(password)) {
            ToastUtil.show(this, R.string.tip_input_pay_password);
            return;
        }
        if (StringUtil.isEmpty(code)) {
            ToastUtil.show(this, R.string.tip_input_code);
            return;
        }
        ArrayMap<String, Object> params = new ArrayMap<>();
        // The pay-password input sends the MD5 of what is typed, so the new password goes the same way.
        params.put("pay_pass", MD5.encode(password));
        params.put("sms_code", code);
        params.put("sms_type", smsType);
        // The success path posts to the UI thread before showing the toast and finishing;
        // onDataError returns false and nothing else happens.
        DataMiner dm = ZData.create(AccountMiners.class).updatePayPasswordNew(params, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show(NewUpdatePayPasswordActivity.this, "支付密码设置成功");
                        // Type 1 makes the open pay-password input reload its state.
                        EventBus.getDefault().post(new PayPasswordUpdateEvent(1));
                        finish();
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                return false;
            }
        });
        dm.setLoadingContext(this);
        dm.work();
    }
}
