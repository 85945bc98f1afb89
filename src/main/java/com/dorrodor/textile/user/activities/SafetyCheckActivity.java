/*
 * Checks the logged-in member with an SMS code. It reuses the phone/code/password layout, with the
 * phone field filled from the logged-in member and disabled, and the password field hidden. The
 * send-code view sends a safety-check code to that stored phone. check() sends the trimmed code
 * for verification. When the check passes, it returns the code to the caller as the "code" extra
 * with RESULT_OK and finishes.
 */
package com.dorrodor.textile.user.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.dorrodor.textile.user.R;
import com.dorrodor.textile.user.service.AccountMiners;
import com.dorrodor.textile.user.view.SendCodeView;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.user.LoginManager;

/**
 * Checks the logged-in member with an SMS code sent to the bound phone. A passed check ends the
 * screen with RESULT_OK and the code under "code", for the screen that opened it for a result.
 */
public class SafetyCheckActivity extends TitleBarActivity {

    /**
     * Phone of the logged-in member, or null when nobody is logged in; the code is sent to this
     * value, never to anything typed.
     */
    private String phone;
    private EditText editCheckCode;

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
        setContentView(R.layout.activity_phone_code_password);
        setTitle("安全验证");
        // Read once in onCreate, so a login change while the screen is open is not picked up.
        phone = LoginManager.isLogin() ? LoginManager.getUser().getMember_mobile() : null;
        EditText editPhone = (EditText) ViewUtil.findView(this, R.id.edit_phone);
        editPhone.setText(phone);
        // Disabled, so the shown number cannot be edited and always matches the one the code is
        // sent to.
        editPhone.setEnabled(false);
        // GONE also removes the password field's space from the layout.
        ViewUtil.findView(this, R.id.edit_password).setVisibility(View.GONE);
        editCheckCode = (EditText) ViewUtil.findView(this, R.id.edit_check_code);
        final SendCodeView sendCode = (SendCodeView) ViewUtil.findView(this, R.id.tv_send_code);
        sendCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendCode.sendCode(phone, SendCodeView.TYPE_SAFETY_CHECK);
            }
        });
        ViewUtil.findView(this, R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                check();
            }
        });
    }

    private void check() {
        // Final because the success callback puts this exact code into the result.
        final String code = StringUtil.trim(editCheckCode.getText().toString());
        if (StringUtil.isEmpty(code)) {
            ToastUtil.show(this, R.string.tip_input_code);
            return;
        }
        DataMiner dm = ZData.create(AccountMiners.class).checkCode(code, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The caller gets back the code that passed, not the member's phone.
                        setResult(RESULT_OK, new Intent().putExtra("code", code));
                        finish();
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                // Returns false on errors; no result is set and the screen stays open for another
                // try.
                return false;
            }
        });
        dm.setLoadingContext(this);
        dm.work();
    }
}
