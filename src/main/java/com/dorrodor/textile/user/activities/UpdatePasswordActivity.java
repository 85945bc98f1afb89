package com.dorrodor.textile.user.activities;

import com.dorrodor.textile.user.service.AccountMiners;
import com.dorrodor.textile.user.view.SendCodeView;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;

/**
 * Forgotten login password: the register form, sending a new password for the phone with its SMS code.
 */
public class UpdatePasswordActivity extends RegisterActivity {

    @Override
    protected String getTitleText() {
        return "重置密码";
    }

    @Override
    protected String getCodeSign() {
        return SendCodeView.TYPE_FORGETPWD;
    }

    @Override
    protected DataMiner createMiner(String phone, String password, String code, DataMiner.DataMinerObserver observer) {
        return ZData.create(AccountMiners.class).updatePassword(phone, password, code, observer);
    }
}
