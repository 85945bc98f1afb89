/*
 * Second step of a payment top-up: on creation it shows the phone number and asks the server to
 * send a verification code for the account and amount from the launch intent, then submits the
 * code the user types. getCode sends the request and, on success, stores a model holding the order
 * numbers that submit must send back; submit will not run until that model exists. After a
 * successful check it posts Class2RechargeSuccessEvent on the default EventBus and closes. Callers
 * build the launch intent with getIntent, whose three extras initDataFromIntent reads back.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.R2;
import com.dorrodor.textile.shoppingmall.model.pinganclass2.ClassIIRechargeSendCodeModel;
import com.dorrodor.textile.shoppingmall.service.PingAnBankClass2Miners;
import com.dorrodor.textile.user.view.SendCodeCommonView;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.user.Class2RechargeSuccessEvent;

import org.greenrobot.eventbus.EventBus;

public class Class2RechargeValidActivity extends TitleBarActivity {
    @BindView(R2.id.tv_phone)
    TextView tvPhone;
    @BindView(R2.id.et_input_code)
    EditText etInputCode;
    @BindView(R2.id.tv_get_code)
    SendCodeCommonView tvGetCode;

    /**
     * Top-up amount as text, passed through unchanged as payAmount in the send-code request.
     */
    private String amount;
    private String accountNo;

    private String mobile;

    /**
     * Null until the first send-code request succeeds and replaced on each later success, so
     * submit uses the otpOrderNo and payOrderSn from the most recent reply.
     */
    private ClassIIRechargeSendCodeModel classIIRechargeSendCodeModel;

    /**
     * The extra keys must match those in initDataFromIntent; a missing key makes getStringExtra
     * return null, and that null is then put into the request maps.
     */
    public static Intent getIntent(Context mContext, String amount, String accountNo, String mobile) {
        Intent intent = new Intent(mContext, Class2RechargeValidActivity.class);
        intent.putExtra("amount", amount);
        intent.putExtra("accountNo", accountNo);
        intent.putExtra("mobile", mobile);
        return intent;
    }

    @Override
    protected void initDataFromIntent(Intent data) {
        accountNo = data.getStringExtra("accountNo");
        amount = data.getStringExtra("amount");
        mobile = data.getStringExtra("mobile");
    }

    @Override
    protected void doRestoreInstanceState(Bundle savedInstanceState) {

    }

    @Override
    protected void doSaveInstanceState(Bundle outState) {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class2_recharge_valid);
        ButterKnife.bind(this);
        // Relies on mobile being set by initDataFromIntent before this point; a null mobile is
        // concatenated as the text "null".
        tvPhone.setText("支付验证码已经通过短信发送到您的手机" + mobile);
        // Requests a code at once. The state hooks save nothing, so every creation of the screen,
        // including re-creation, sends a new code request.
        getCode();
    }


    private void getCode() {
        // The count-down length is reset to 60 seconds before every send.
        tvGetCode.setCountDownSecond(60);
        tvGetCode.sendCode(new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {

                return false;
            }

            @Override
            public void onDataSuccess(final DataMiner miner) {
                // Stores the reply on the UI thread, where click handling and so submit also run,
                // so the field is never written and read at the same time.
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        PingAnBankClass2Miners.ClassIIRechargeSendCodeEntity entity =
                                (PingAnBankClass2Miners.ClassIIRechargeSendCodeEntity) miner.getData();
                        classIIRechargeSendCodeModel = entity.getResponseData();
                    }
                });

            }
        });
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("accountNo", accountNo);
        // orderSrc is sent as a fixed value. accountNo and payAmount come from the launch intent.
        map.put("orderSrc", "5");
        map.put("payAmount", amount);
        // The count-down view is handed to the request together with the parameters, and start()
        // launches it.
        ZData.create(PingAnBankClass2Miners.class)
                .classIIRechargeSendCode(map, tvGetCode)
                .start();
    }

    /**
     * The annotation takes R2 ids, which are constants usable in annotations, while the branches
     * compare R ids. Both must name the same two views.
     */
    @OnClick({R2.id.tv_get_code,R2.id.tv_sure})
    public void onViewClicked(View view) {
        int id = view.getId();
        if(id == R.id.tv_get_code){
            getCode();
        }
        else if(id == R.id.tv_sure){
            submit();
        }
    }

    private void submit() {
        // Checks the stored model before the typed code, so a user who never got a reply is told
        // to request a code even if a code was entered.
        if(classIIRechargeSendCodeModel == null){
            ToastUtil.show(this,"请先获取验证码");
            return;
        }
        // Trimmed first, so " 1234 " is sent as "1234" and an all-space entry counts as blank.
        String code = etInputCode.getText().toString().trim();
        if(StringUtil.isBlank(code)){
            ToastUtil.show(this,"请先输入验证码");
            return;
        }
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("accountNo", accountNo);
        // otpOrderNo and payOrderSn come from the last send-code reply and tie the typed code to
        // that request.
        map.put("otpOrderNo", classIIRechargeSendCodeModel.getOtpOrderNo());
        map.put("otpValue", code);
        map.put("payOrderSn", classIIRechargeSendCodeModel.getPayOrderSn());
        ZData.create(PingAnBankClass2Miners.class)
                .classIIRechargeValidCode(map,new DataMiner.DataMinerObserver(){

                    @Override
                    public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                        return false;
                    }

                    @Override
                    public void onDataSuccess(DataMiner miner) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The event is posted before finish(), so subscribers hear of the
                                // success while this screen closes.
                                EventBus.getDefault().post(new Class2RechargeSuccessEvent());
                                finish();

                            }
                        });

                    }
                })
                .start();
    }
}
