/*
 * Loads the account number and the class-II card in onCreate through two SelectRechargeActivity
 * loaders, then waits for two taps. The code button applies for the upgrade and keeps the reply in
 * sign. The confirm button checks the typed code against that reply. The loaders and both requests
 * answer through callbacks, so each action first checks that what it needs has arrived. Only after
 * signValid succeeds is the amount passed on, with accountNo and the card's mobile, and this page
 * closes.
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
import com.dorrodor.textile.shoppingmall.model.pinganclass2.ApplySignUpgradeModel;
import com.dorrodor.textile.shoppingmall.service.PingAnBankClass2Miners;
import com.dorrodor.textile.shoppingmall.tools.AgreementLink;
import com.dorrodor.textile.user.event.NewZPayDialogDismissEvent;
import com.dorrodor.textile.user.model.BankCardDetailsModel;
import com.dorrodor.textile.user.view.SendCodeCommonView;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * Recharge from the bound class-II card, for the route
 * "PingAnRechargeSecondCertificationActivity?isCloseNewZPayDialog=" (OpenRechargeUtil, for a signed
 * account with such a card): before the card pays, its sign is upgraded (the second certification):
 * applySignUpgrade has the bank send a code, and signValid checks it with the accepted recharge
 * agreement. The amount then goes to Class2RechargeValidActivity for the recharge's own SMS step.
 */
public class PingAnRechargeSecondCertificationActivity extends TitleBarActivity implements View.OnClickListener {

    /**
     * True only when the extra is exactly "1"; a missing or different value leaves it false.
     */
    private boolean isCloseNewZPayDialog;

    private TextView tvBankCard;
    private EditText etAmount;
    private CheckBox cbAgreement;
    private EditText etCode;
    private SendCodeCommonView tvGetCode;

    /**
     * Both are filled asynchronously by the loaders in onCreate and stay null until they answer,
     * which both actions check for.
     */
    private String accountNo;
    private BankCardDetailsModel class2Card;
    /**
     * From the last sign upgrade applied for; its signId goes with the code to signValid.
     */
    private ApplySignUpgradeModel sign;

    @Override
    protected void initDataFromIntent(Intent intent) {
        isCloseNewZPayDialog = StringUtil.isEqual(intent.getStringExtra("isCloseNewZPayDialog"), "1");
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
        setContentView(R.layout.activity_ping_an_recharge_second_certification);
        setTitle("银行卡充值");
        tvBankCard = findViewById(R.id.tv_bank_card);
        etAmount = findViewById(R.id.et_amount);
        cbAgreement = findViewById(R.id.cb_agreement);
        etCode = findViewById(R.id.et_code);
        tvGetCode = findViewById(R.id.tv_get_code);
        tvGetCode.setOnClickListener(this);
        findViewById(R.id.tv_sure).setOnClickListener(this);
        // As in SelectRechargeActivity (a guess at the flag).
        if (isCloseNewZPayDialog) {
            // Posted once at creation, before any data loads, so whatever listens for this event
            // reacts as the page opens.
            EventBus.getDefault().post(new NewZPayDialogDismissEvent());
        }
        SelectRechargeActivity.loadAccountNo(new SelectRechargeActivity.Loaded<String>() {
            @Override
            public void onLoaded(String value) {
                accountNo = value;
            }
        });
        SelectRechargeActivity.loadClass2Card(new SelectRechargeActivity.Loaded<BankCardDetailsModel>() {
            @Override
            public void onLoaded(BankCardDetailsModel card) {
                class2Card = card;
                // A null card leaves the label empty and class2Card null, so both actions then
                // stop with a toast.
                tvBankCard.setText(card == null ? "" : SelectRechargeActivity.cardLabel(card));
            }
        });
        ZData.create(PingAnBankClass2Miners.class).getClassIIRechargeAgreement(AgreementLink.into((TextView) findViewById(R.id.tv_agreement))).start();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_get_code) {
            applySign();
        } else if (v.getId() == R.id.tv_sure) {
            submit();
        }
    }

    private void applySign() {
        // Without the card there is no card number for the upgrade request, so no code is asked
        // for.
        if (class2Card == null) {
            ToastUtil.show(this, "未获取到绑定的银行卡");
            return;
        }
        tvGetCode.setCountDownSecond(60);
        tvGetCode.sendCode(new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner miner) {
                // Each new request replaces sign, so signValid gets the signId and channelCode of
                // the latest code.
                sign = ((PingAnBankClass2Miners.ApplySignUpgradeEntity) miner.getData()).getResponseData();
            }

            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                return false;
            }
        });
        ZData.create(PingAnBankClass2Miners.class).applySignUpgrade(class2Card.getBankNo(), tvGetCode).start();
    }

    private void submit() {
        // checkAmount returns null for an amount it rejects; this method shows no further message
        // for that case.
        final String amount = SelectRechargeActivity.checkAmount(this, etAmount);
        if (amount == null) {
            return;
        }
        // The account number is needed only by the next page, so it is checked here and not in
        // applySign.
        if (class2Card == null || StringUtil.isBlank(accountNo)) {
            ToastUtil.show(this, "未获取到绑定的银行卡");
            return;
        }
        if (!cbAgreement.isChecked()) {
            ToastUtil.show(this, "请先阅读并同意协议");
            return;
        }
        // sign is set only by a successful upgrade request, so this blocks a submit whose code
        // never arrived.
        if (sign == null) {
            ToastUtil.show(this, "请先获取验证码");
            return;
        }
        String code = etCode.getText().toString().trim();
        if (StringUtil.isBlank(code)) {
            ToastUtil.show(this, "请输入验证码");
            return;
        }
        // The keys are a guess: the sign's own fields, and the code as Class2RechargeValidActivity
        // names it.
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("bankNo", class2Card.getBankNo());
        map.put("signId", sign.getSignId());
        map.put("channelCode", sign.getChannelCode());
        map.put("otpValue", code);
        ZData.create(PingAnBankClass2Miners.class).signValid(map, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner miner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // amount is final so the callback can pass it on. The recharge itself runs
                        // on the next page, and finish removes this one from the back stack.
                        startActivity(Class2RechargeValidActivity.getIntent(PingAnRechargeSecondCertificationActivity.this,
                                amount, accountNo, class2Card.getMobile()));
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
