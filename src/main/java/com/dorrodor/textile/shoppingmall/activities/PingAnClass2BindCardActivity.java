/*
 * Builds the bind request from three separate taps that onClick routes by view id. Picking a bank
 * fills bank, asking for a code fills sms, and submitting reads both together with the typed
 * fields. The bank list and the code reply each arrive through a network callback, so submit stops
 * until both are present instead of assuming the earlier taps finished. The agreement text loads
 * once at creation and does not depend on the other requests. A successful bind closes the page.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.pinganclass2.BindCardClass2SmsModel;
import com.dorrodor.textile.shoppingmall.model.pinganclass2.SupportBankModel;
import com.dorrodor.textile.shoppingmall.service.PingAnBankClass2Miners;
import com.dorrodor.textile.shoppingmall.tools.AgreementLink;
import com.dorrodor.textile.shoppingmall.view.SelectBankPopupWindow;
import com.dorrodor.textile.user.view.SendCodeCommonView;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.data.entity.BaseDataEntity;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;

/**
 * Binds the user's own bank card and so opens the Ping An class-II account, for the route
 * "PingAnClass2BindCardActivity?name=" (the real-name holder, shown as the account name): a
 * supported bank, the card number and its reserved phone, the SMS code the bank sends
 * (bindCardAndAccountSendSms) and the accepted agreement go to bindCardAndAccountClass2.
 */
public class PingAnClass2BindCardActivity extends TitleBarActivity implements View.OnClickListener {

    /**
     * Taken from the route's "name" extra and only displayed, through nullToEmpty so a missing
     * extra shows as empty text; the bind request does not carry it.
     */
    private String name;

    private TextView tvBank;
    private EditText etCardNo;
    private EditText etPhone;
    private EditText etCode;
    private SendCodeCommonView tvGetCode;
    private CheckBox cbAgreement;

    /**
     * Null until a bank is picked in the popup, and submit checks it first; its name is the value
     * sent, while tvBank only mirrors it.
     */
    private SupportBankModel bank;
    /**
     * From the last code sent; the bind must carry the numbers of the code the user typed.
     */
    private BindCardClass2SmsModel sms;

    @Override
    protected void initDataFromIntent(Intent intent) {
        name = intent.getStringExtra("name");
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
        setContentView(R.layout.activity_ping_an_class2_bind_card);
        setTitle("绑定银行卡");
        ((TextView) findViewById(R.id.tv_name)).setText(StringUtil.nullToEmpty(name));
        tvBank = findViewById(R.id.tv_bank);
        etCardNo = findViewById(R.id.et_card_no);
        etPhone = findViewById(R.id.et_phone);
        etCode = findViewById(R.id.et_code);
        tvGetCode = findViewById(R.id.tv_get_code);
        cbAgreement = findViewById(R.id.cb_agreement);
        tvBank.setOnClickListener(this);
        tvGetCode.setOnClickListener(this);
        findViewById(R.id.tv_submit).setOnClickListener(this);
        // Started once per creation; the loaded agreement reaches its view through
        // AgreementLink.into rather than through a field of this class.
        ZData.create(PingAnBankClass2Miners.class).getClassIIBindAgreement(AgreementLink.into((TextView) findViewById(R.id.tv_agreement))).start();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_bank) {
            selectBank();
        } else if (id == R.id.tv_get_code) {
            getCode();
        } else if (id == R.id.tv_submit) {
            submit();
        }
    }

    private void selectBank() {
        // The bank list is fetched again on every tap, so each popup shows the server's current
        // list and nothing is cached between taps.
        ZData.create(PingAnBankClass2Miners.class).getSupportBankList(new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner miner) {
                final PingAnBankClass2Miners.SupportBankListEntity entity = (PingAnBankClass2Miners.SupportBankListEntity) miner.getData();
                // The popup is built on the UI thread because the success callback is not assumed
                // to run there.
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        SelectBankPopupWindow popupWindow = new SelectBankPopupWindow(PingAnClass2BindCardActivity.this);
                        popupWindow.setOnItemClickListener(new SelectBankPopupWindow.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, SupportBankModel model) {
                                // A new pick replaces any earlier one; a bank with no name shows
                                // empty text but the model is still kept.
                                bank = model;
                                tvBank.setText(StringUtil.nullToEmpty(model.getName()));
                            }
                        });
                        popupWindow.setData(entity.getResponseData());
                        popupWindow.show(tvBank);
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                return false;
            }
        }).start();
    }

    private void getCode() {
        String cardNo = etCardNo.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        // Card and phone must both be filled before a code is asked for, while the bank choice is
        // not needed yet.
        if (StringUtil.isBlank(cardNo) || StringUtil.isBlank(phone)) {
            ToastUtil.show(this, "请填写银行卡号和预留手机号");
            return;
        }
        tvGetCode.setCountDownSecond(60);
        // The observer that keeps the reply is handed to the view before the request starts with
        // the view as its observer, so it is in place before any reply can come.
        tvGetCode.sendCode(new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner miner) {
                // Each new code request overwrites sms, so the bind carries the numbers of the
                // most recent code sent.
                sms = ((PingAnBankClass2Miners.BindCardSendSmsEntity) miner.getData()).getResponseData();
            }

            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                return false;
            }
        });
        ZData.create(PingAnBankClass2Miners.class).bindCardAndAccountSendSms(cardNo, phone, tvGetCode).start();
    }

    private void submit() {
        String cardNo = etCardNo.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        // Checks stop at the first gap with a toast, in this order: bank, card and phone, a code
        // requested, a code typed, then the agreement ticked.
        if (bank == null) {
            ToastUtil.show(this, "请选择开户银行");
            return;
        }
        if (StringUtil.isBlank(cardNo) || StringUtil.isBlank(phone)) {
            ToastUtil.show(this, "请填写银行卡号和预留手机号");
            return;
        }
        // sms is set only by a successful code request, so this blocks a submit whose code was
        // never sent or whose request failed.
        if (sms == null) {
            ToastUtil.show(this, "请先获取验证码");
            return;
        }
        if (StringUtil.isBlank(code)) {
            ToastUtil.show(this, "请输入验证码");
            return;
        }
        if (!cbAgreement.isChecked()) {
            ToastUtil.show(this, "请先阅读并同意协议");
            return;
        }
        // The keys are a guess: those of the activation's code check (PingAnClass2ActivateDialog),
        // with the card.
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("bankName", bank.getName());
        map.put("bankNo", cardNo);
        map.put("mobile", phone);
        map.put("smsCode", code);
        map.put("businessNo", sms.getBusinessNo());
        map.put("otpOrderNo", sms.getOtpOrderNo());
        // The typed code goes with businessNo and otpOrderNo from sms, pairing it with the request
        // that sent it.
        ZData.create(PingAnBankClass2Miners.class).bindCardAndAccountClass2(map, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(final DataMiner miner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Shows the server's message when it has one, otherwise the fixed text,
                        // then closes the page.
                        ToastUtil.show(PingAnClass2BindCardActivity.this,
                                StringUtil.defaultIfEmpty(((BaseDataEntity<?>) miner.getData()).getResponseMsg(), "绑定成功"));
                        finish();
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
