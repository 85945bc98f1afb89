/*
 * mobile is state shared across the screen: it is set only in the list's success callback, then
 * used for the masked phone in the dialog, the SMS request and the unbind map. Each unbind dialog
 * keeps its own one-slot holder for the SMS reply. The confirm button leaves the dialog open until
 * a code was both requested and typed. Only a true reply from unbindCard closes the dialog and
 * reloads the list.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.pinganclass2.BindCardClass2SmsModel;
import com.dorrodor.textile.shoppingmall.model.pinganclass2.QueryPingAnAccountModel;
import com.dorrodor.textile.shoppingmall.service.PingAnBankClass2Miners;
import com.dorrodor.textile.shoppingmall.view.PingAnClass2AccountCardListView;
import com.dorrodor.textile.user.view.SendCodeCommonView;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.ui.dialog.ZTipDialog;

/**
 * The cards bound to the class-II account, for the route "PingAnClass2AccountCardListActivity?name="
 * (the account holder): PingAnClass2AccountCardListView lists them, and a card's 解绑 asks for the SMS
 * code sent to the account's phone (unbindCardSendSms) before unbindCard; the list then reloads.
 */
public class PingAnClass2AccountCardListActivity extends TitleBarActivity {

    private String name;
    /**
     * Kept as a field so a successful unbind can refresh it.
     */
    private PingAnClass2AccountCardListView dataView;
    /**
     * The account's phone, from the list's query; the unbind code goes to it.
     */
    private String mobile;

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
        setContentView(R.layout.activity_ping_an_class2_account_card_list);
        setTitle("我的银行卡");
        ((TextView) findViewById(R.id.tv_name)).setText("开户名：" + StringUtil.nullToEmpty(name));
        dataView = findViewById(R.id.data_view);
        // The query result supplies the phone, and a card's unbind tap opens the dialog for that
        // card number.
        dataView.setOnPingAnClass2AccountCardListener(new PingAnClass2AccountCardListView.OnPingAnClass2AccountCardListener() {
            @Override
            public void onDataSuccess(QueryPingAnAccountModel queryPingAnAccountModel) {
                mobile = queryPingAnAccountModel.getMobile();
            }

            @Override
            public void onUnBindCard(String bindCardNo) {
                showUnbindDialog(bindCardNo);
            }
        });
        // The listener is registered before startLoad, so the first result already sets mobile.
        dataView.startLoad();
    }

    private void showUnbindDialog(final String bindCardNo) {
        View content = View.inflate(this, R.layout.dialog_class2_unbind_card, null);
        ((TextView) content.findViewById(R.id.tv_phone)).setText("验证码将发送至手机：" + StringUtil.maskPhone(mobile));
        final EditText etCode = (EditText) content.findViewById(R.id.et_code);
        final SendCodeCommonView tvGetCode = (SendCodeCommonView) content.findViewById(R.id.tv_get_code);
        // A one-element array lets the anonymous listeners store and read the SMS reply. It stays
        // null until a send succeeds, and while it is null confirming is refused.
        final BindCardClass2SmsModel[] sms = new BindCardClass2SmsModel[1];
        tvGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvGetCode.setCountDownSecond(60);
                // The observer given to sendCode stores the reply. The request itself is started
                // after it, with tvGetCode passed along.
                tvGetCode.sendCode(new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(DataMiner miner) {
                        // A later send overwrites the earlier reply, so confirming uses the latest
                        // one.
                        sms[0] = ((PingAnBankClass2Miners.BindCardSendSmsEntity) miner.getData()).getResponseData();
                    }

                    @Override
                    public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                        return false;
                    }
                });
                ZData.create(PingAnBankClass2Miners.class).unbindCardSendSms(mobile, bindCardNo, tvGetCode).start();
            }
        });
        final ZTipDialog dialog = ZTipDialog.create(this);
        // setDismissOnRightClick(false) keeps the dialog and the typed code when a check or the
        // unbind fails; only a successful unbind dismisses it.
        dialog.setTitle("解绑银行卡 " + StringUtil.nullToEmpty(bindCardNo))
                .setContentView(content)
                .setRightText("确认解绑")
                .setDismissOnRightClick(false)
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Trimmed, so a code made only of spaces counts as blank.
                        String code = etCode.getText().toString().trim();
                        // Checks run in order: a missing SMS reply first, then an empty code;
                        // unbind runs only when both pass.
                        if (sms[0] == null) {
                            ToastUtil.show(PingAnClass2AccountCardListActivity.this, "请先获取验证码");
                        } else if (StringUtil.isBlank(code)) {
                            ToastUtil.show(PingAnClass2AccountCardListActivity.this, "请输入验证码");
                        } else {
                            unbind(dialog, bindCardNo, code, sms[0]);
                        }
                    }
                });
        dialog.show();
    }

    private void unbind(final ZTipDialog dialog, String bindCardNo, String code, BindCardClass2SmsModel sms) {
        // The keys are a guess: the send's own keys, with the code and numbers as the activation
        // sends them.
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("unBindCardNo", bindCardNo);
        map.put("mobile", mobile);
        map.put("smsCode", code);
        map.put("businessNo", sms.getBusinessNo());
        map.put("otpOrderNo", sms.getOtpOrderNo());
        ZData.create(PingAnBankClass2Miners.class).unbindCard(map, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner miner) {
                // The reply is a boxed Boolean. Boolean.TRUE.equals treats null like false, so
                // both show the failure toast and keep the dialog open.
                final Boolean done = ((PingAnBankClass2Miners.class2UnbindCardEntity) miner.getData()).getResponseData();
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (Boolean.TRUE.equals(done)) {
                            ToastUtil.show(PingAnClass2AccountCardListActivity.this, "解绑成功");
                            dialog.dismiss();
                            // Reloading the list makes the unbound card disappear without
                            // reopening the screen.
                            dataView.refresh();
                        } else {
                            ToastUtil.show(PingAnClass2AccountCardListActivity.this, "解绑失败");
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
