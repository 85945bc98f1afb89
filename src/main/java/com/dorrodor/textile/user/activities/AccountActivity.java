/*
 * Account settings screen that shows the user's info view and reloads it each time the screen
 * resumes. Its logout button is guarded by a confirmation dialog. Confirming posts a login-status
 * event, clears the login through LoginManager and closes the screen.
 */
package com.dorrodor.textile.user.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dorrodor.textile.user.R;
import com.dorrodor.textile.user.event.LoginStatusEvent;
import com.dorrodor.textile.user.view.account.AccountInfoView;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.ui.dialog.ZTipDialog;
import com.jalrator.textile.common.user.LoginManager;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能：设置
 */
public class AccountActivity extends TitleBarActivity {
    private AccountInfoView userInfoView;

    /**
     * Builds an explicit intent with no extras, since initDataFromIntent reads nothing.
     */
    public static Intent getIntent(Context context) {
        Intent intent = new Intent(context, AccountActivity.class);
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

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("账户设置");
        setContentView(R.layout.activity_account);
        userInfoView = (AccountInfoView) ViewUtil.findView(this, R.id.data_view);

        ViewUtil.findView(this, R.id.btn_out_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loginOut();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading in onResume rather than onCreate refreshes the info every time the user returns
        // to this screen.
        userInfoView.startLoad();
    }
    //退出登录提示
    private void loginOut(){
        ZTipDialog dialog = ZTipDialog.create(this);
        dialog.setTitle(getString(R.string.dialog_alert_title));
        dialog.setContent(getString(R.string.logout_account));
        dialog.setLeftText(getString(R.string.dialog_alert_cancel));
        dialog.setRightText(getString(R.string.dialog_alert_ok));
        dialog.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event is posted first, then the login is cleared, then the screen closes.
                // Cancelling the dialog does none of these.
                EventBus.getDefault().post(new LoginStatusEvent(2));
                LoginManager.logout();
                finish();
            }
        });
        dialog.show();
    }
}
