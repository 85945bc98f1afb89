/*
 * Binds a phone number to the current account, optionally together with the openid that getIntent
 * puts on the intent. The send-code button texts a code to the typed phone. bindPhone checks both
 * fields and calls AccountMiners.bindPhone. On success it replaces the stored user with the one in
 * the response before closing.
 */
package com.dorrodor.textile.user.activities;

import android.content.Context;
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
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.user.LoginManager;

/**
 * 提示绑定手机号：shown by the main screen while the logged-in user has no bound phone. Binding
 * stores the user the server returns and closes the screen.
 */
public class BindPhoneTipActivity extends TitleBarActivity {
    /**
     * KEY_OPENID is shared by getIntent and initDataFromIntent, so the extra is written and read
     * under one key.
     */
    private static final String KEY_OPENID = "openid";
    /**
     * The WeChat openid of the account to bind, sent with the phone; null for other accounts.
     */
    private String openid;
    private EditText etPhone;
    private EditText etCode;

    public static Intent getIntent(Context context, String openid) {
        Intent intent = new Intent(context, BindPhoneTipActivity.class);
        // A null openid is put as is, and initDataFromIntent then reads back null.
        intent.putExtra(KEY_OPENID, openid);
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
        // openid is also null when the screen is started without getIntent, since the extra is
        // then absent.
        openid = intent.getStringExtra(KEY_OPENID);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("绑定手机号");
        setContentView(R.layout.activity_bind_phone_tip);
        etPhone = ViewUtil.findView(this, R.id.et_phone);
        etCode = ViewUtil.findView(this, R.id.et_code);
        final SendCodeView sendCodeView = ViewUtil.findView(this, R.id.tv_send_code);
        sendCodeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The code is sent with TYPE_BINDPHONE to the trimmed phone, the same value
                // bindPhone later sends.
                sendCodeView.sendCode(StringUtil.trim(etPhone.getText().toString()), SendCodeView.TYPE_BINDPHONE);
            }
        });
        ViewUtil.findView(this, R.id.btn_bind).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bindPhone();
            }
        });
    }

    private void bindPhone() {
        String phone = StringUtil.trim(etPhone.getText().toString());
        String code = StringUtil.trim(etCode.getText().toString());
        // An empty phone, then an empty code, each stops with a tip before any request; openid is
        // not checked because null is allowed.
        if (StringUtil.isEmpty(phone)) {
            ToastUtil.show(this, R.string.tip_phone_empty);
            return;
        }
        if (StringUtil.isEmpty(code)) {
            ToastUtil.show(this, R.string.tip_input_code);
            return;
        }
        DataMiner dm = ZData.create(AccountMiners.class).bindPhone(phone, code, openid, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                // The response's user is read on the callback's thread; only the store and finish
                // move to the UI thread. The whole stored user is replaced, not just its mobile.
                final User user = ((AccountMiners.UserEntity) dataMiner.getData()).getResponseData();
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LoginManager.setUser(user);
                        finish();
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                // On error the form stays open with its input.
                return false;
            }
        });
        dm.setLoadingContext(this);
        dm.work();
    }
}
