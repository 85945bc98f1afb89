/*
 * Builds the settings menu. Four rows open fixed router pages through openOnClick. The
 * pay-password row first goes through a login check, then opens the pay-password screen in set or
 * reset mode. The last row shows the version name. Nothing is saved or read from the intent.
 */
package com.dorrodor.textile.user.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dorrodor.textile.user.R;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.VersionUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.router.Router;
import com.jalrator.textile.common.user.LoginManager;

/**
 * 设置 (route "SettingActivity" from the Mine header): one row for each account screen that
 * UserRouter registers and no other screen opens, and the app's version.
 */
public class SettingActivity extends TitleBarActivity {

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
        setTitle("设置");
        setContentView(R.layout.activity_setting);
        openOnClick(R.id.tv_update_password, "UpdatePasswordActivity");
        // The privacy statement and the user agreement share one page, told apart by type 1 and
        // type 2.
        openOnClick(R.id.tv_privacy, "PrivacyStateDetailActivity?type=1");
        openOnClick(R.id.tv_agreement, "PrivacyStateDetailActivity?type=2");
        openOnClick(R.id.tv_account_cancellation, "AccountCancellationActivity");
        ViewUtil.findView(this, R.id.tv_pay_password).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pay-password screen opens only once checkLogin runs this callback, because
                // its mode depends on the logged-in user.
                LoginManager.checkLogin(SettingActivity.this, new Runnable() {
                    @Override
                    public void run() {
                        openPayPassword();
                    }
                });
            }
        });
        ((TextView) ViewUtil.findView(this, R.id.tv_version)).setText("当前版本 " + VersionUtil.getVersionName(this));
    }

    /**
     * Gives one view a click listener that opens the route string exactly as given; the route is
     * final so the listener can capture it.
     */
    private void openOnClick(int id, final String page) {
        ViewUtil.findView(this, id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Router.openPage(SettingActivity.this, page);
            }
        });
    }

    /**
     * A member with a pay password resets it ("1", as the pay-password input's 忘记密码 does),
     * one without sets it ("0", as its 去设置 does).
     */
    private void openPayPassword() {
        User user = LoginManager.getUser();
        // A null user, or an is_paypassword other than "1", gives "0" (set mode); only "1" gives
        // reset mode.
        String type = user != null && StringUtil.isEqual("1", user.getIs_paypassword()) ? "1" : "0";
        startActivity(NewUpdatePayPasswordActivity.getIntent(this, type));
    }
}
