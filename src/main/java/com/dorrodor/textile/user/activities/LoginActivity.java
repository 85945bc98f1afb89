package com.dorrodor.textile.user.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.dorrodor.textile.user.R;
import com.dorrodor.textile.user.service.AccountMiners;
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
 * Logs in with account and password. The user the server returns becomes the logged-in user
 * (LoginManager then runs what waited for the login) and the screen closes.
 */
public class LoginActivity extends TitleBarActivity {

    /** logintype of a password login. */
    private static final String LOGIN_TYPE_PASSWORD = "password";

    private EditText etAccount;
    private EditText etPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("登录");
        setContentView(R.layout.activity_login);
        etAccount = ViewUtil.findView(this, R.id.et_account);
        etPassword = ViewUtil.findView(this, R.id.et_password);
        ViewUtil.findView(this, R.id.btn_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
    }

    private void login() {
        String account = etAccount.getText().toString().trim();
        String password = etPassword.getText().toString();
        if (StringUtil.isEmpty(account) || StringUtil.isEmpty(password)) {
            ToastUtil.show(this, "请输入账号和密码");
            return;
        }
        DataMiner dm = ZData.create(AccountMiners.class).login(account, password, LOGIN_TYPE_PASSWORD, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                final User user = ((AccountMiners.UserEntity) dataMiner.getData()).getResponseData();
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LoginManager.setUser(user);
                        if (LoginManager.isLogin()) {
                            finish();
                        }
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

    @Override
    protected void initDataFromIntent(Intent intent) {
    }

    @Override
    protected void doRestoreInstanceState(Bundle savedInstanceState) {
    }

    @Override
    protected void doSaveInstanceState(Bundle outState) {
    }
}
