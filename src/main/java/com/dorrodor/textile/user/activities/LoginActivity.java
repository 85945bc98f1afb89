/*
 * Logs a member in with a phone number and an SMS code. The code button sends a TYPE_LOGIN_SMS
 * code to the trimmed phone. login checks both fields and calls AccountMiners.loginSms; on success
 * it stores the returned user, posts a LoginStatusEvent and finishes. The register and
 * forgot-password links open other routes without finishing this screen.
 */
package com.dorrodor.textile.user.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.dorrodor.textile.user.R;
import com.dorrodor.textile.user.event.LoginStatusEvent;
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
import com.jalrator.textile.common.router.Router;
import com.jalrator.textile.common.user.LoginManager;

import org.greenrobot.eventbus.EventBus;

/**
 * 登录：手机号加短信验证码。Opened by LoginManager.login through the route "LoginActivity"; a
 * successful login stores the user with LoginManager.setUser, which runs the action waiting for
 * the login, and closes the screen. 注册 and 忘记密码 open the register and reset-password forms.
 */
public class LoginActivity extends TitleBarActivity {
    /**
     * The two form fields are read only when a button is tapped.
     */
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

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("登录");
        setContentView(R.layout.activity_login);
        etPhone = ViewUtil.findView(this, R.id.et_phone);
        etCode = ViewUtil.findView(this, R.id.et_code);
        final SendCodeView sendCodeView = ViewUtil.findView(this, R.id.tv_send_code);
        sendCodeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The phone is trimmed before the code is sent, the same way login trims it, so
                // both steps use one value.
                sendCodeView.sendCode(StringUtil.trim(etPhone.getText().toString()), SendCodeView.TYPE_LOGIN_SMS);
            }
        });
        ViewUtil.findView(this, R.id.btn_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
        ViewUtil.findView(this, R.id.tv_register).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The register form is opened by route name; this screen is not finished here.
                Router.openPage(LoginActivity.this, "RegisterActivity");
            }
        });
        ViewUtil.findView(this, R.id.tv_forget_password).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The forgot-password link opens the UpdatePasswordActivity route, and no phone is
                // passed along.
                Router.openPage(LoginActivity.this, "UpdatePasswordActivity");
            }
        });
    }

    private void login() {
        String phone = StringUtil.trim(etPhone.getText().toString());
        String code = StringUtil.trim(etCode.getText().toString());
        // Phone is checked before code; with both empty only the phone tip shows, and no request
        // is made.
        if (StringUtil.isEmpty(phone)) {
            ToastUtil.show(this, R.string.tip_phone_empty);
            return;
        }
        if (StringUtil.isEmpty(code)) {
            ToastUtil.show(this, R.string.tip_input_code);
            return;
        }
        // The trimmed values, not the raw field text, are sent.
        DataMiner dm = ZData.create(AccountMiners.class).loginSms(phone, code, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                // The user is read from the response on the callback's thread; only the steps
                // touching stored state and the screen move to the UI thread.
                final User user = ((AccountMiners.UserEntity) dataMiner.getData()).getResponseData();
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The user is stored before the event is posted, so a subscriber reacting
                        // to the event can already read the new user from LoginManager.
                        LoginManager.setUser(user);
                        // Any status but 2 hides the main screen's login tip.
                        EventBus.getDefault().post(new LoginStatusEvent(1));
                        finish();
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                // On error nothing happens here, and the form keeps its input for another try.
                return false;
            }
        });
        // The loading context is set before work() runs the request.
        dm.setLoadingContext(this);
        dm.work();
    }
}
