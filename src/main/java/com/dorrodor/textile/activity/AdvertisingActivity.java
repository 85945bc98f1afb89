package com.dorrodor.textile.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.fangzhibao.textile.R;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.router.Router;

/**
 * Splash ad screen. Unless the ad link was opened, it moves on to Home by itself about three
 * seconds after creation.
 */
public class AdvertisingActivity extends BaseActivity implements View.OnClickListener {
    int count = 3;
    /**
     * Each message 1 is one tick. onCreate makes count go from 3 to 2 at once, then to 1 after 1.5
     * s, then to 0 after 3 s, which enters the app.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (--count == 0) {
                enterApp();
            } else {
                handler.sendEmptyMessageDelayed(1, 1500);
                tv.setText("跳过");
            }

        }
    };
    @BindView(R.id.tv)
    TextView tv;
    private String chainUriForMain;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_open)
    TextView tvOpen;

    private void enterApp() {
        String path = Router.getPath("Home");
        // The chain URI is appended only when non-empty, so Home gets the one this screen was
        // launched with.
        Router.open(this, StringUtil.isNotEmpty(chainUriForMain) ? Router.appendChainUri(path, chainUriForMain) : path);
        finish();
    }

    private void initView() {
        tv.setOnClickListener(this);
        // 100 of 255 makes the background roughly 39% opaque.
        tv.getBackground().setAlpha(100);

    }

    @Override
    protected void initDataFromIntent(Intent intent) {
        chainUriForMain = intent.getStringExtra("chainUriForMain");

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv:
                enterApp();
                handler.removeMessages(1);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advertising);
        ButterKnife.bind(this);
        handler.sendEmptyMessage(1);
        SharedPreferences sharedPreferences = getSharedPreferences("ADV", MODE_PRIVATE);
        final String pic = sharedPreferences.getString("PIC", "");
        final String url = sharedPreferences.getString("URL", "");
        final String rawurl = sharedPreferences.getString("RAWURL", "");
        Glide.with(this).load(pic).into(ivImg);
        tvOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // URL is opened only when RAWURL is stored. Both are read from the "ADV"
                // preferences.
                if (rawurl != null && !rawurl.equals("")) {
                    Router.open(AdvertisingActivity.this, url);
                    // At Integer.MAX_VALUE the countdown keeps ticking but never reaches zero, so
                    // the screen stays while the link is shown.
                    count = Integer.MAX_VALUE;
                }
            }
        });
        initView();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the pending tick so it cannot fire after the activity is gone.
        handler.removeMessages(1);
        if (handler != null) {
            handler = null;
        }
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        handler.removeMessages(1);
        // Coming back to this screen, for instance from the ad link, goes straight on to Home.
        enterApp();
    }


    @Override
    protected void doRestoreInstanceState(Bundle savedInstanceState) {
    }

    @Override
    protected void doSaveInstanceState(Bundle outState) {

    }

}
