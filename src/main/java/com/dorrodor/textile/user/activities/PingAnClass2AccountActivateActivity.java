package com.dorrodor.textile.user.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.dorrodor.textile.user.view.PingAnClass2ActivateDialog;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.ui.dialog.DialogView;

/**
 * Activates a dormant class-II account, for the route
 * "PingAnClass2AccountActivateActivity?name=&mobileNo=" (Mine's 开通账户 for an account in status 2):
 * shows PingAnClass2ActivateDialog for the account's phone, as the Mine page does, and closes with
 * it.
 */
public class PingAnClass2AccountActivateActivity extends TitleBarActivity {

    private String mobileNo;

    @Override
    protected void initDataFromIntent(Intent intent) {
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
        setTitle("激活账户");
        DialogView dialog = PingAnClass2ActivateDialog.BuildDialog(this).setData(mobileNo).show();
        dialog.getBv().setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                finish();
            }
        });
    }
}
