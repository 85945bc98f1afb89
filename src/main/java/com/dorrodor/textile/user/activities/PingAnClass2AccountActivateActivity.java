package com.dorrodor.textile.user.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.dorrodor.textile.user.R;
import com.dorrodor.textile.user.model.SendSmsModel;
import com.dorrodor.textile.user.newpay.service.NewPayMiners;
import com.dorrodor.textile.user.view.SendCodeCommonView;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;

/**
 * Activates a dormant class-II account, for the route
 * "PingAnClass2AccountActivateActivity?name=&mobileNo=" (Mine's 开通账户 for an account in status 2):
 * the code sent to the account's phone (activateAccountSendSms) goes with that send's numbers to
 * activateAccount, as PingAnClass2ActivateDialog does; an answer of "1" is an activated account.
 */
public class PingAnClass2AccountActivateActivity extends TitleBarActivity implements View.OnClickListener {

    private String name;
    private String mobileNo;

    private EditText etCode;
    private SendCodeCommonView tvGetCode;
    /**
     * From the last code sent; null until a send succeeds.
     */
    private SendSmsModel sms;

    @Override
    protected void initDataFromIntent(Intent intent) {
        name = intent.getStringExtra("name");
        mobileNo = intent.getStringExtra("mobileNo");
    }

    @Override
    protected void doSaveInstanceState(Bundle outState) {

    }

    @Override
    protected void doRestoreInstanceState(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ping_an_class2_account_activate);
        setTitle("激活账户");
        ((TextView) findViewById(R.id.tv_name)).setText(StringUtil.nullToEmpty(name));
        ((TextView) findViewById(R.id.tv_phone)).setText(StringUtil.maskPhone(mobileNo));
        etCode = findViewById(R.id.et_code);
        tvGetCode = findViewById(R.id.tv_get_code);
        tvGetCode.setOnClickListener(this);
        findViewById(R.id.tv_sure).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_get_code) {
            getCode();
        } else if (v.getId() == R.id.tv_sure) {
            activate();
        }
    }

    private void getCode() {
        if (StringUtil.isBlank(mobileNo)) {
            ToastUtil.show(this, "您未绑定手机号!");
            return;
        }
        tvGetCode.setCountDownSecond(60);
        tvGetCode.sendCode(new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner miner) {
                sms = ((NewPayMiners.SendSmsEntity) miner.getData()).getResponseData();
            }

            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                return false;
            }
        });
        ZData.create(NewPayMiners.class).activateAccountSendSms(mobileNo, tvGetCode).start();
    }

    private void activate() {
        String code = etCode.getText().toString().trim();
        if (StringUtil.isBlank(code)) {
            ToastUtil.show(this, getText(R.string.tip_input_code));
            return;
        }
        if (sms == null) {
            ToastUtil.show(this, "请先获取验证码!");
            return;
        }
        ArrayMap<String, Object> fields = new ArrayMap<>();
        fields.put("businessNo", sms.getBusinessNo());
        fields.put("mobile", mobileNo);
        fields.put("otpOrderNo", sms.getOtpOrderNo());
        fields.put("smsCode", code);
        ZData.create(NewPayMiners.class).activateAccount(fields, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(final DataMiner miner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        NewPayMiners.ActivateAccountEntity entity = (NewPayMiners.ActivateAccountEntity) miner.getData();
                        if (StringUtil.isEqual(entity.getResponseData(), "1")) {
                            ToastUtil.show(PingAnClass2AccountActivateActivity.this, "激活成功!");
                            finish();
                        } else {
                            ToastUtil.show(PingAnClass2AccountActivateActivity.this, "激活失败!");
                        }
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                return false;
            }
        }).start();
    }
}
