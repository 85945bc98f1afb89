/*
 * Registers a member from a phone, a password and an SMS code, using the shared
 * activity_phone_code_password layout. Three protected hooks supply what varies: getTitleText
 * gives the title, getCodeSign the code type the send-code view asks for, and createMiner the
 * request to send. A subclass can therefore reuse the same form and checks for another account
 * action. The send-code view takes the phone as typed at the moment of the tap. submit() trims and
 * checks all three fields, then runs the miner from createMiner, and on success shows the title
 * plus "成功" and closes.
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

/**
 * Registers a member by phone, password and SMS code. UpdatePasswordActivity reuses the form for
 * a forgotten password.
 */
public class RegisterActivity extends TitleBarActivity {

    private EditText editPhone;
    private EditText editPassword;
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
        setTitle(getTitleText());
        editPhone = (EditText) ViewUtil.findView(this, R.id.edit_phone);
        editPassword = (EditText) ViewUtil.findView(this, R.id.edit_password);
        editCheckCode = (EditText) ViewUtil.findView(this, R.id.edit_check_code);
        final SendCodeView sendCode = (SendCodeView) ViewUtil.findView(this, R.id.tv_send_code);
        sendCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The phone is read at tap time, so the code goes to whatever number is in the
                // field then, trimmed but not checked here.
                sendCode.sendCode(StringUtil.trim(editPhone.getText().toString()), getCodeSign());
            }
        });
        ViewUtil.findView(this, R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    /**
     * Also builds the success message: "注册" gives "注册成功".
     */
    protected String getTitleText() {
        return "注册";
    }

    /**
     * Kind of SMS code the send-code view requests; a subclass overrides it together with
     * createMiner.
     */
    protected String getCodeSign() {
        return SendCodeView.TYPE_REGISTER;
    }

    /**
     * Builds the request without starting it; submit() sets the loading context and calls work().
     */
    protected DataMiner createMiner(String phone, String password, String code, DataMiner.DataMinerObserver observer) {
        return ZData.create(AccountMiners.class).register(phone, password, code, observer);
    }

    private void submit() {
        String phone = StringUtil.trim(editPhone.getText().toString());
        String password = StringUtil.trim(editPassword.getText().toString());
        String code = StringUtil.trim(editCheckCode.getText().toString());
        // Checks run in the order phone, password, code, and the first empty one shows its tip so
        // nothing is sent. All three are trimmed, so spaces alone count as empty.
        if (StringUtil.isEmpty(phone)) {
            ToastUtil.show(this, R.string.tip_phone_empty);
            return;
        }
        if (StringUtil.isEmpty(password)) {
            ToastUtil.show(this, R.string.tip_input_password);
            return;
        }
        if (StringUtil.isEmpty(code)) {
            ToastUtil.show(this, R.string.tip_input_code);
            return;
        }
        DataMiner dm = createMiner(phone, password, code, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(final DataMiner dataMiner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // getTitleText() is read again here, so a subclass's title also names its
                        // success message.
                        ToastUtil.show(RegisterActivity.this, getTitleText() + "成功");
                        finish();
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                // Returns false on errors; the screen stays open with its input.
                return false;
            }
        });
        dm.setLoadingContext(this);
        dm.work();
    }
}
