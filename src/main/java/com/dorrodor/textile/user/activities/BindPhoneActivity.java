/*
 * bindPhone sends three values to AccountMiners.updatePhone: the new phone and its SMS code typed
 * into the form, and checkCode from the earlier identity check. onCreate wires the send-code and
 * bind buttons and, when the route gave no checkCode, immediately starts the check screen and
 * waits for its result listener. The form is validated field by field before anything is sent.
 */
package com.dorrodor.textile.user.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.dorrodor.textile.user.R;
import com.dorrodor.textile.user.service.AccountMiners;
import com.dorrodor.textile.user.view.SendCodeView;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.tools.Generator;
import com.jalrator.textile.common.user.LoginManager;

/**
 * 更换绑定手机: binds a new phone to the logged-in account. checkCode is the code of the identity
 * check passed before: a route extra, else SafetyCheckActivity is run for it first (leaving that
 * check leaves this screen too). The new phone is kept on the stored user after success.
 */
public class BindPhoneActivity extends TitleBarActivity {
    /**
     * checkCode is set by initDataFromIntent or by the SafetyCheckActivity result listener.
     * bindPhone sends whatever it holds, including null if neither supplied a value.
     */
    private String checkCode;
    private EditText etPhone;
    private EditText etCode;

    @Override
    protected void doRestoreInstanceState(Bundle savedInstanceState) {

    }

    @Override
    protected void doSaveInstanceState(Bundle outState) {

    }

    @Override
    protected void initDataFromIntent(Intent intent) {
        checkCode = intent.getStringExtra("checkCode");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("绑定手机号");
        setContentView(R.layout.activity_bind_phone_tip);
        etPhone = ViewUtil.findView(this, R.id.et_phone);
        etCode = ViewUtil.findView(this, R.id.et_code);
        // sendCodeView is declared final because the click listener below calls sendCode on it.
        final SendCodeView sendCodeView = ViewUtil.findView(this, R.id.tv_send_code);
        sendCodeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trimmed phone, not the raw field text, receives the code, so it matches the
                // value bindPhone later sends.
                sendCodeView.sendCode(StringUtil.trim(etPhone.getText().toString()), SendCodeView.TYPE_BINDPHONE);
            }
        });
        ViewUtil.findView(this, R.id.btn_bind).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bindPhone();
            }
        });
        if (StringUtil.isEmpty(checkCode)) {
            // Generator.generateId supplies the request code, and the listener passed here
            // receives the result instead of an onActivityResult override.
            startActivityForResult(new Intent(this, SafetyCheckActivity.class), Generator.generateId(), new OnActivityResultListener() {
                @Override
                public void onActivityResult(BaseActivity activity, int requestCode, int resultCode, Intent data) {
                    // Only RESULT_OK with data keeps the returned code; a cancel, or a result
                    // without data, finishes this screen. A RESULT_OK whose data lacks "code"
                    // leaves checkCode null.
                    if (resultCode == RESULT_OK && data != null) {
                        checkCode = data.getStringExtra("code");
                    } else {
                        finish();
                    }
                }
            });
        }
    }

    private void bindPhone() {
        // phone is final so the success callback can write this trimmed value into the stored
        // user.
        final String phone = StringUtil.trim(etPhone.getText().toString());
        String code = StringUtil.trim(etCode.getText().toString());
        // Phone is checked before code, so with both empty only the phone tip shows. checkCode is
        // not checked here.
        if (StringUtil.isEmpty(phone)) {
            ToastUtil.show(this, R.string.tip_phone_empty);
            return;
        }
        if (StringUtil.isEmpty(code)) {
            ToastUtil.show(this, R.string.tip_input_code);
            return;
        }
        DataMiner dm = ZData.create(AccountMiners.class).updatePhone(phone, code, checkCode, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        User user = LoginManager.getUser();
                        // The new phone is written into the cached user only when one is stored;
                        // the screen finishes in both cases.
                        if (user != null) {
                            user.setMember_mobile(phone);
                            LoginManager.setUser(user);
                        }
                        finish();
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                return false;
            }
        });
        dm.setLoadingContext(this);
        dm.work();
    }
}
