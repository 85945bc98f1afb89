/*
 * Screen listing recharge records. initDataFromIntent reads param_type from the launching intent.
 * onCreate passes it to AccountRechargeListView only when it is non-empty, then starts the load.
 * setType has to come before startLoad for the filter to apply to the first load.
 */
package com.dorrodor.textile.user.activities;

import android.content.Intent;
import android.os.Bundle;

import com.dorrodor.textile.user.R;
import com.dorrodor.textile.user.view.account.AccountRechargeListView;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;

/**
 * 充值明细: the recharge records, filtered by the route's param_type when it carries one.
 */
public class AccountRechargeActivity extends TitleBarActivity {
    private String type;

    @Override
    protected void doRestoreInstanceState(Bundle savedInstanceState) {

    }

    @Override
    protected void doSaveInstanceState(Bundle outState) {

    }

    @Override
    protected void initDataFromIntent(Intent intent) {
        // This is null when the route carries no param_type, and then setType is never called.
        type = intent.getStringExtra("param_type");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("充值明细");
        setContentView(R.layout.activity_account_recharge);
        AccountRechargeListView dataView = ViewUtil.findView(this, R.id.data_view);
        if (StringUtil.isNotEmpty(type)) {
            dataView.setType(type);
        }
        dataView.startLoad();
    }
}
