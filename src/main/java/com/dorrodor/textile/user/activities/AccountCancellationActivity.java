/*
 * Account cancellation notice screen. Two text views show string resources styled so that the text
 * up to and including the first full-width colon is red at 35 px, and the rest is 30 px. The agree
 * button closes the screen and posts a LogoutEvent for subscribers to act on.
 */
package com.dorrodor.textile.user.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrodor.textile.user.R;
import com.dorrodor.textile.user.R2;
import com.dorrodor.textile.user.event.LogoutEvent;
import com.jalrator.textile.common.activity.TitleBarActivity;

import org.greenrobot.eventbus.EventBus;

public class AccountCancellationActivity extends TitleBarActivity {
    @BindView(R2.id.tv_content1)
    TextView tvContent1;
    @BindView(R2.id.tv_content2)
    TextView tvContent2;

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
        setContentView(R.layout.activity_account_cancellation);
        ButterKnife.bind(this);
        setTitle(R.string.account_cancellation);

        initView();
    }

    private void initView() {
        String content1 = getString(R.string.account_cancellation_content1);
        SpannableString ss = new SpannableString(content1);
        // 对“：” 之前的字体  红色放大
        int index1 = content1.indexOf("：") + 1;
        ss.setSpan(new ForegroundColorSpan(Color.RED), 0, index1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // An AbsoluteSizeSpan built from a bare int measures in pixels, so these sizes do not
        // scale with screen density or the user's font setting.
        ss.setSpan(new AbsoluteSizeSpan(35), 0, index1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new AbsoluteSizeSpan(30), index1, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvContent1.setText(ss);

        String content2 = getString(R.string.account_cancellation_content2);
        SpannableString ss1 = new SpannableString(content2);
        // 对“：” 之前的字体  红色放大
        int index2 = content2.indexOf("：") + 1;
        ss1.setSpan(new ForegroundColorSpan(Color.RED), 0, index2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss1.setSpan(new AbsoluteSizeSpan(35), 0, index2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss1.setSpan(new AbsoluteSizeSpan(30), index2, ss1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvContent2.setText(ss1);
    }

    @OnClick(R2.id.btn_agree_cancellation)
    public void onViewClicked(View view) {
        // Only the agree button is bound to this handler, so the check passes on every shown
        // click. finish runs before the event is posted.
        if (view.getId() == R.id.btn_agree_cancellation) {
            finish();
            EventBus.getDefault().post(new LogoutEvent());
        }
    }
}
