/*
 * Hosts the withdrawal screen: after confirming a login, it finds the withdrawal view, starts its
 * loading on every resume, and finishes with RESULT_OK when that view reports success. The back
 * icon just closes the screen.
 */
package com.dorrodor.textile.user.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrodor.textile.user.R;
import com.dorrodor.textile.user.R2;
import com.dorrodor.textile.user.view.cash.WithdrawCashView;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.user.LoginManager;

public class WithdrawCashActivity extends BaseActivity {

    WithdrawCashView withdrawCashView;

    /**
     * Builds an explicit intent with no extras, which matches the empty initDataFromIntent.
     */
    public static Intent getIntent(Context context) {
        Intent intent = new Intent(context, WithdrawCashActivity.class);
        return intent;
    }

    @Override
    protected void initDataFromIntent(Intent i) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_cash);
        // Binding attaches the back-icon handler before the login check, so it is already in place
        // on the early-exit path.
        ButterKnife.bind(this);
        // When nobody is logged in, a toast is shown and the screen closes before
        // withdrawCashView is assigned.
        if (LoginManager.isNotLogin()) {
            ToastUtil.show(this, "请先登录");
            finish();
            return;
        }
        withdrawCashView = ViewUtil.findView(this, R.id.view_data);
        withdrawCashView.setOnWithdrawCashCallBack(new WithdrawCashView.OnWithdrawCashCallBack() {
            @Override
            public void onSuc() {
                // The result code lets a caller that used startActivityForResult learn of the
                // success before this screen closes.
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    @Override
    protected void doSaveInstanceState(Bundle outState) {

    }

    @Override
    protected void doRestoreInstanceState(Bundle savedInstanceState) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading reruns on each resume, so the data refreshes on return from another screen. This
        // needs onCreate to have assigned withdrawCashView.
        withdrawCashView.startLoad();
    }

    @OnClick({R2.id.iv_back})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.iv_back) {
            finish();
        }
    }
}
