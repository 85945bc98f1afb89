/*
 * Dialog that activates an account with an SMS code. BuildDialog creates it and setData supplies
 * the phone. The get-code button requests an SMS and keeps businessNo and otpOrderNo from the
 * reply. The confirm button posts those, the phone and the typed code to activateAccount. Confirm
 * therefore only submits after setData and a successful code request.
 */
package com.dorrodor.textile.user.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.dorrodor.textile.user.R;
import com.dorrodor.textile.user.model.SendSmsModel;
import com.dorrodor.textile.user.newpay.service.NewPayMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.ui.dialog.DialogView;

public class PingAnClass2ActivateDialog extends DialogView {

    private EditText editText;
    private TextView tvSure;
    private TextView tvPhone;
    private SendCodeCommonView tvGetCode;

    /**
     * Set only by setData, and sent with both the SMS request and the activation request.
     */
    private String phone;
    /**
     * businessNo and otpOrderNo stay null until an SMS reply with a non-null responseData arrives;
     * confirm refuses to submit while either is blank.
     */
    private String businessNo;
    private String otpOrderNo;

    /**
     * Protected, so BuildDialog is the way to create the dialog; the lookups here need the ids
     * from dialog_ping_an_class2_activate.
     */
    protected PingAnClass2ActivateDialog(Context context, int themeResId, View dialogView) {
        super(context, themeResId, dialogView);

        editText = (EditText) dialogView.findViewById(R.id.edittext);
        tvSure = (TextView) dialogView.findViewById(R.id.tv_sure);
        tvPhone = (TextView) dialogView.findViewById(R.id.tv_phone);
        tvGetCode = (SendCodeCommonView) dialogView.findViewById(R.id.tv_get_code);
        tvGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getCode();
            }
        });

        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order: empty code, then missing phone, then missing SMS reply
                // values. The first failure shows a toast and returns without any request.
                final String code = editText.getText().toString().trim();
                if (StringUtil.isEmpty(code)) {
                    ToastUtil.show(PingAnClass2ActivateDialog.this.context,
                            PingAnClass2ActivateDialog.this.context.getText(R.string.tip_input_code));
                    return;
                }
                if (StringUtil.isBlank(phone)) {
                    ToastUtil.show(PingAnClass2ActivateDialog.this.context, "您未绑定手机号!");
                    return;
                }
                if (StringUtil.isBlank(businessNo) || StringUtil.isBlank(otpOrderNo)) {
                    ToastUtil.show(PingAnClass2ActivateDialog.this.context, "请先获取验证码!");
                    return;
                }

                ArrayMap<String, Object> fields = new ArrayMap<>();
                fields.put("businessNo", businessNo);
                fields.put("mobile", phone);
                fields.put("otpOrderNo", otpOrderNo);
                fields.put("smsCode", code);

                // onDataError returns false and does nothing else here, so the dialog stays open
                // on failure.
                DataMiner miner = ZData.create(NewPayMiners.class).activateAccount(fields, new DataMiner.DataMinerObserver() {
                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                        return false;
                    }

                    @Override
                    public void onDataSuccess(final DataMiner dataMiner) {
                        // Moved to the UI thread because it shows toasts and dismisses the dialog.
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                NewPayMiners.ActivateAccountEntity entity = (NewPayMiners.ActivateAccountEntity) dataMiner.getData();
                                // Only a responseData equal to "1" shows the success toast; any
                                // other value shows the failure toast. The dialog is dismissed in
                                // both cases.
                                if (StringUtil.isEqual(entity.getResponseData(), "1")) {
                                    ToastUtil.show(PingAnClass2ActivateDialog.this.context, "激活成功!");
                                } else {
                                    ToastUtil.show(PingAnClass2ActivateDialog.this.context, "激活失败!");
                                }
                                dismiss();
                            }
                        });
                    }
                });
                // Turns off the framework loading indicator before the request starts.
                miner.setShowLoading(false);
                miner.start();
            }
        });
    }

    /**
     * Builds a centered dialog that fades with AlphaAnim and is not closed by touching outside.
     * Call setData before showing it so confirm has a phone.
     */
    public static PingAnClass2ActivateDialog BuildDialog(Context context) {
        View view = View.inflate(context, R.layout.dialog_ping_an_class2_activate, null);
        PingAnClass2ActivateDialog dialog = new PingAnClass2ActivateDialog(context, R.style.DialogThemeDefalut, view);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setAnimation(R.style.AlphaAnim);
        dialog.setGravity(Gravity.CENTER);
        return dialog;
    }

    /**
     * Sets the countdown to 60 instead of the view's default 120. sendCode registers the observer
     * below and disables the button, then the SMS request starts with tvGetCode as its observer;
     * tvGetCode forwards each result here and then runs or resets its countdown.
     */
    private void getCode() {
        tvGetCode.setCountDownSecond(60);
        tvGetCode.sendCode(new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                return false;
            }

            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                // Copies the reply values only when responseData is non-null; otherwise any
                // earlier values stay in place.
                NewPayMiners.SendSmsEntity entity = (NewPayMiners.SendSmsEntity) dataMiner.getData();
                if (entity.getResponseData() != null) {
                    SendSmsModel model = entity.getResponseData();
                    businessNo = model.getBusinessNo();
                    otpOrderNo = model.getOtpOrderNo();
                }
            }
        });
        ZData.create(NewPayMiners.class).activateAccountSendSms(phone, tvGetCode).start();
    }

    /**
     * Returns this so it can chain after BuildDialog. The label shows the phone after
     * StringUtil.maskPhone, while the field keeps it as given.
     */
    public PingAnClass2ActivateDialog setData(String phone) {
        this.phone = phone;
        tvPhone.setText("手机号：" + StringUtil.maskPhone(phone));
        return this;
    }
}
