package com.dorrodor.textile.user.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.dorrodor.textile.user.R;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.user.LoginManager;

/**
 * The logged-in user's profile: avatar, name, account and phone.
 */
public class AccountInfoActivity extends TitleBarActivity {

    public static Intent getIntent(Context context) {
        return new Intent(context, AccountInfoActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("个人信息");
        setContentView(R.layout.activity_account_info);
        User user = LoginManager.getUser();
        if (user == null) {
            finish();
            return;
        }
        ((ZImageView) ViewUtil.findView(this, R.id.iv_avatar)).load(user.getMember_avatar());
        ((TextView) ViewUtil.findView(this, R.id.tv_nickname)).setText(user.getMember_truename());
        ((TextView) ViewUtil.findView(this, R.id.tv_account)).setText("账号：" + user.getMember_name());
        ((TextView) ViewUtil.findView(this, R.id.tv_mobile)).setText("手机：" + user.getMember_mobile());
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
