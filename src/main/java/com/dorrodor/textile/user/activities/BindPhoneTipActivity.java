package com.dorrodor.textile.user.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dorrodor.textile.user.R;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.router.Router;

/**
 * Asks a user without a bound phone to bind one; "绑定手机" opens the bind-phone screen.
 */
public class BindPhoneTipActivity extends TitleBarActivity {

    private static final String KEY_TIP = "tip";
    private String tip;

    /**
     * A null tip shows the default text.
     */
    public static Intent getIntent(Context context, String tip) {
        return new Intent(context, BindPhoneTipActivity.class).putExtra(KEY_TIP, tip);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("绑定手机");
        setContentView(R.layout.activity_bind_phone_tip);
        TextView tvTip = ViewUtil.findView(this, R.id.tv_tip);
        tvTip.setText(StringUtil.isEmpty(tip) ? "为了账号安全，请绑定手机号" : tip);
        ViewUtil.findView(this, R.id.btn_bind).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Router.open(BindPhoneTipActivity.this, "BindPhoneActivity");
                finish();
            }
        });
    }

    @Override
    protected void initDataFromIntent(Intent intent) {
        tip = intent.getStringExtra(KEY_TIP);
    }

    @Override
    protected void doRestoreInstanceState(Bundle savedInstanceState) {
    }

    @Override
    protected void doSaveInstanceState(Bundle outState) {
    }
}
