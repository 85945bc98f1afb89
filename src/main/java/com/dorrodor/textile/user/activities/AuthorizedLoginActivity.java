/*
 * Confirms, on this device, a login that was started on another device. initDataFromIntent keeps
 * the scan_unique_code extra. The confirm button goes through LoginManager.checkLogin, whose
 * Runnable calls confirm, and confirm sends the code with AccountMiners.scanLogin. On success a
 * toast is shown and the screen closes; cancel closes it without any request.
 */
package com.dorrodor.textile.user.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dorrodor.textile.user.R;
import com.dorrodor.textile.user.service.AccountMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.user.LoginManager;

/**
 * 授权登录: confirms the login of another device whose QR code carried scan_unique_code (route extra).
 */
public class AuthorizedLoginActivity extends TitleBarActivity {
    private String scanUniqueCode;

    @Override
    protected void doRestoreInstanceState(Bundle savedInstanceState) {

    }

    @Override
    protected void doSaveInstanceState(Bundle outState) {

    }

    @Override
    protected void initDataFromIntent(Intent intent) {
        // The code is kept as given; a missing extra leaves it null, and confirm sends that null
        // unchanged.
        scanUniqueCode = intent.getStringExtra("scan_unique_code");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("授权登录");
        setContentView(R.layout.activity_authorized_login);
        ViewUtil.findView(this, R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // confirm is not called directly but passed to checkLogin as a Runnable, so the
                // request is made only when that helper runs it.
                LoginManager.checkLogin(AuthorizedLoginActivity.this, new Runnable() {
                    @Override
                    public void run() {
                        confirm();
                    }
                });
            }
        });
        ViewUtil.findView(this, R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void confirm() {
        DataMiner dm = ZData.create(AccountMiners.class).scanLogin(scanUniqueCode, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                // The toast and finish are posted to the UI thread because they act on the
                // activity from the miner's callback.
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show(AuthorizedLoginActivity.this, "登录成功");
                        finish();
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                // On error nothing is done here, and the screen stays open so the user can tap
                // confirm again.
                return false;
            }
        });
        // The loading context is set before work() starts the request.
        dm.setLoadingContext(this);
        dm.work();
    }
}
