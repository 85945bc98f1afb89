package com.dorrodor.textile.user.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dorrodor.textile.user.R;
import com.dorrodor.textile.user.model.realnameauth.RealNameAuthenticationModel;
import com.dorrodor.textile.user.service.RealNameAuthenticationMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.router.Router;

/**
 * The stored real-name record, as the server masks it (getRealNameAuthenticationInfo2), for the
 * route "RealNameAuthenticationDetailActivity2" from Mine's account buttons. A personal record can
 * be upgraded to a company one; with "?upCompany=1" (Mine's 开通账户 / 补充资料 for a user who already
 * has a record) the company form is offered in any case and goes on to opening the account.
 */
public class RealNameAuthenticationDetailActivity2 extends TitleBarActivity {

    private boolean upCompany;

    @Override
    protected void initDataFromIntent(Intent intent) {
        upCompany = StringUtil.isEqual(intent.getStringExtra("upCompany"), "1");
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
        setContentView(R.layout.activity_real_name_authentication_detail);
        setTitle("实名信息");
        findViewById(R.id.tv_up_company).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Router.open(RealNameAuthenticationDetailActivity2.this,
                        "CompanySubmitRealNameActivity" + (upCompany ? "?isGoOpenAccount=1" : ""));
            }
        });
        ZData.create(RealNameAuthenticationMiners.class).getRealNameAuthenticationInfo2(new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner miner) {
                final RealNameAuthenticationModel model = ((RealNameAuthenticationMiners.RealNameAuthenticationEntity) miner.getData()).getResponseData();
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        show(model);
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                return false;
            }
        }).start();
    }

    /**
     * A record with a licence name is a company's. The button's reading of upCompany is a guess
     * from Mine's callers: 升级企业账户 opens this screen without it, 开通账户 / 补充资料 with it.
     */
    private void show(RealNameAuthenticationModel model) {
        if (model == null) {
            return;
        }
        boolean company = StringUtil.isNotEmpty(model.getLicenseName());
        ((TextView) findViewById(R.id.tv_user_name)).setText(StringUtil.nullToEmpty(model.getUserName()));
        ((TextView) findViewById(R.id.tv_id_card)).setText(StringUtil.nullToEmpty(model.getIdCard()));
        ((TextView) findViewById(R.id.tv_mobile)).setText(StringUtil.nullToEmpty(model.getMobile()));
        ((TextView) findViewById(R.id.tv_license_name)).setText(StringUtil.nullToEmpty(model.getLicenseName()));
        ((TextView) findViewById(R.id.tv_social_credit_code)).setText(StringUtil.nullToEmpty(model.getSocialCreditCode()));
        findViewById(R.id.ll_company).setVisibility(company ? View.VISIBLE : View.GONE);
        TextView upCompanyButton = findViewById(R.id.tv_up_company);
        upCompanyButton.setText(company ? "补充企业资料" : "升级企业账户");
        upCompanyButton.setVisibility(upCompany || !company ? View.VISIBLE : View.GONE);
    }
}
