/*
 * Screen for changing the logged-in user's real name. onCreate fills the field from LoginManager's
 * stored user and wires the save button. save trims the input, rejects an empty name, and sends it
 * as member_truename through AccountMiners.editUserInfo, with a loading indicator on this screen.
 * On success, code on the UI thread writes the name into the stored user, stores it back, posts
 * UserChangeEvent and closes the screen.
 */
package com.dorrodor.textile.user.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.dorrodor.textile.user.R;
import com.dorrodor.textile.user.service.AccountMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.user.LoginManager;
import com.jalrator.textile.common.user.UserChangeEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

/**
 * 个人资料：edits the logged-in user's name; a successful save keeps the new name on the stored user.
 */
public class AccountInfoActivity extends TitleBarActivity {
    private EditText etName;

    public static Intent getIntent(Context context) {
        return new Intent(context, AccountInfoActivity.class);
    }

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
        setTitle("个人资料");
        setContentView(R.layout.activity_account_info);
        etName = ViewUtil.findView(this, R.id.et_name);
        User user = LoginManager.getUser();
        // With no logged-in user the field stays empty, and a save still sends the request.
        if (user != null) {
            etName.setText(user.getMember_truename());
        }
        ViewUtil.findView(this, R.id.btn_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    private void save() {
        // An input of only spaces counts as empty and is rejected with a toast.
        final String name = StringUtil.trim(etName.getText().toString());
        if (StringUtil.isEmpty(name)) {
            ToastUtil.show(this, "请输入姓名");
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("member_truename", name);
        DataMiner dm = ZData.create(AccountMiners.class).editUserInfo(params, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The user is read again at success time rather than captured earlier, so
                        // the update applies to whatever user is stored then.
                        User user = LoginManager.getUser();
                        if (user != null) {
                            user.setMember_truename(name);
                            LoginManager.setUser(user);
                            // the same member, renamed: Mine's header binds the name anew
                            EventBus.getDefault().post(new UserChangeEvent());
                        }
                        // The screen closes only on success, even when no user is stored. On error
                        // it stays open with the typed name.
                        finish();
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                return false;
            }
        });
        // The loading indicator is tied to this activity, and work() then runs the request.
        dm.setLoadingContext(this);
        dm.work();
    }
}
