/*
 * Shows the user's bank account details. onCreate binds the layout and starts one fetch of the
 * account detail through a DataMiner. On success the result is applied on the UI thread. A null or
 * empty response shows only the no-data panel. Otherwise the company and personal sections are
 * each filled or hidden from their own bean, visible only when that bean has a non-blank bank
 * account number, so either, both or neither may appear. onDataError takes no action and returns
 * false.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.user.model.realnameauth.BankAccountDetailModel;
import com.dorrodor.textile.user.service.RealNameAuthenticationMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;

public class BankAccountActivity extends TitleBarActivity {

    @BindView(R.id.tv_company_account_name)
    TextView tvCompanyAccountName;
    @BindView(R.id.tv_license_name)
    TextView tvLicenseName;
    @BindView(R.id.tv_social_credit_code)
    TextView tvSocialCreditCode;
    @BindView(R.id.tv_legal_person_name)
    TextView tvLegalPersonName;
    @BindView(R.id.tv_legal_person_id_card_no)
    TextView tvLegalPersonIdCardNo;
    @BindView(R.id.tv_legal_person_id_card_validity)
    TextView tvLegalPersonIdCardValidity;
    @BindView(R.id.tv_company_trading_limit)
    TextView tvCompanyTradingLimit;
    @BindView(R.id.ll_company_account)
    LinearLayout llCompanyAccount;
    @BindView(R.id.tv_person_account_name)
    TextView tvPersonAccountName;
    @BindView(R.id.tv_person_name)
    TextView tvPersonName;
    @BindView(R.id.tv_person_id_card_no)
    TextView tvPersonIdCardNo;
    @BindView(R.id.tv_person_id_card_validity)
    TextView tvPersonIdCardValidity;
    @BindView(R.id.tv_person_bank_name)
    TextView tvPersonBankName;
    @BindView(R.id.tv_person_trading_limit)
    TextView tvPersonTradingLimit;
    @BindView(R.id.tv_person_recharge_limit)
    TextView tvPersonRechargeLimit;
    @BindView(R.id.tv_person_bind_bank)
    TextView tvPersonBindBank;
    @BindView(R.id.ll_person_account)
    LinearLayout llPersonAccount;

    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.tv_occupation_name)
    TextView tvOccupationName;
    @BindView(R.id.tv_detail_address)
    TextView tvDetailAddress;
    @BindView(R.id.tv_company_cur_balance)
    TextView tvCompanyCurBalance;
    @BindView(R.id.tv_person_cur_balance)
    TextView tvPersonCurBalance;


    /**
     * Nothing is read from the intent, so this screen needs no launch parameters.
     */
    @Override
    protected void initDataFromIntent(Intent intent) {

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
        setContentView(R.layout.activity_bank_account);
        // Binds the annotated fields after setContentView, passing this activity as both the
        // target and the view source.
        ButterKnife.bind(this, this);
        setTitle("账户详情");
        // The fetch runs on every onCreate. doSaveInstanceState stores nothing, so a recreated
        // activity fetches again.
        getBankAccountDetail();
    }

    private void getBankAccountDetail() {
        // The miner comes from ZData.create on RealNameAuthenticationMiners. Its observer's
        // success path does all of the UI work.
        DataMiner miner = ZData.create(RealNameAuthenticationMiners.class).getBankAccountDetail(new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(final DataMiner dataMiner) {
                // The data is cast to GetBankAccountDetailEntity outside the Runnable, and every
                // view change happens inside the Runnable posted through TaskUtil.runOnUiThread.
                final RealNameAuthenticationMiners.GetBankAccountDetailEntity entity = (RealNameAuthenticationMiners.GetBankAccountDetailEntity) dataMiner.getData();
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        BankAccountDetailModel responseData = entity.getResponseData();
                        // hasData decides emptiness. On this early return the company and personal
                        // sections are not touched and keep whatever visibility they had.
                        if (responseData == null || !responseData.hasData()) {
                            llNoData.setVisibility(View.VISIBLE);
                            return;
                        }
                        // The no-data panel is hidden first, then each section decides its own
                        // visibility from its bean.
                        llNoData.setVisibility(View.GONE);
                        initCompanyAccountView(responseData.getQiYe());
                        initPersonAccountView(responseData.getGeRen());
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                return false;
            }
        });
        // Loading display is turned off on the miner before start begins the request.
        miner.setShowLoading(false);
        miner.start();
    }

    /**
     * 初始化企业账户
     */
    private void initCompanyAccountView(BankAccountDetailModel.QiYeBean qiyeBean) {
        // Shown only for a non-null bean whose bank account number passes StringUtil.isNotBlank. Otherwise
        // it is hidden and its text views are left as they were.
        if (qiyeBean == null || !StringUtil.isNotBlank(qiyeBean.getBankAccountNo())) {
            llCompanyAccount.setVisibility(View.GONE);
        } else {
            llCompanyAccount.setVisibility(View.VISIBLE);
            // The bank account number that passed the check is shown in the account-name view.
            tvCompanyAccountName.setText(qiyeBean.getBankAccountNo());
            tvLicenseName.setText(qiyeBean.getLicenseName());
            tvSocialCreditCode.setText(qiyeBean.getSocialCreditCode());
            tvLegalPersonName.setText(qiyeBean.getUserName());
            // Only the ID card goes through StringUtil.maskIdCard. The other fields are shown as returned.
            tvLegalPersonIdCardNo.setText(StringUtil.maskIdCard(qiyeBean.getIdCard()));
            tvLegalPersonIdCardValidity.setText(qiyeBean.getIdCardValidity());
            tvCompanyTradingLimit.setText(qiyeBean.getLimitAmount());
            // The balance gets a "¥" prefix with no formatting, so a current amount of 100.5 shows
            // "¥100.5".
            tvCompanyCurBalance.setText("¥" + qiyeBean.getCurrentAmount());
        }
    }

    /**
     * 初始化个人账户
     */
    private void initPersonAccountView(BankAccountDetailModel.GeRenBean qiRenBean) {
        // Mirrors the company check, but on this bean's bank account number and the personal
        // layout.
        if (qiRenBean == null || !StringUtil.isNotBlank(qiRenBean.getBankAccountNo())) {
            llPersonAccount.setVisibility(View.GONE);
        } else {
            llPersonAccount.setVisibility(View.VISIBLE);
            tvPersonAccountName.setText(qiRenBean.getBankAccountNo());
            tvPersonName.setText(qiRenBean.getUserName());
            tvPersonIdCardNo.setText(StringUtil.maskIdCard(qiRenBean.getIdCard()));
            tvPersonIdCardValidity.setText(qiRenBean.getIdCardValidity());
            // tvPersonBankName and tvPersonBindBank below read different bank-name getters of the
            // same bean.
            tvPersonBankName.setText(qiRenBean.getPingAnBankName());
            tvPersonTradingLimit.setText(qiRenBean.getLimitAmount());
            tvPersonRechargeLimit.setText(qiRenBean.getRechargeLimitAmount());
            // For example, open bank "X" with StringUtil.lastFourDigits giving "1234" shows "X(1234)". A null
            // bank name shows "null(...)".
            tvPersonBindBank.setText(qiRenBean.getOpenBankName() + "(" + StringUtil.lastFourDigits(qiRenBean.getBankNo()) + ")");
            tvPersonCurBalance.setText("¥" + qiRenBean.getCurrentAmount());

            // Name first, then the code in parentheses, each only if StringUtil.isNotBlank passes.
            // "Teacher" and "02" give "Teacher(02)", a code alone gives "(02)", and neither gives
            // "".
            StringBuilder sbOccupation = new StringBuilder();
            if (StringUtil.isNotBlank(qiRenBean.getOccupationName()))
                sbOccupation.append(qiRenBean.getOccupationName());
            if (StringUtil.isNotBlank(qiRenBean.getOccupation())) {
                sbOccupation.append("(");
                sbOccupation.append(qiRenBean.getOccupation());
                sbOccupation.append(")");
            }
            // Province, city and county are joined with no separator, and each one is skipped if
            // blank. "******" is always appended, so "A", a blank city and "C" give "AC******",
            // and all blank give "******".
            StringBuilder sbDetailAddr = new StringBuilder();
            if (StringUtil.isNotBlank(qiRenBean.getProvinceName()))
                sbDetailAddr.append(qiRenBean.getProvinceName());
            if (StringUtil.isNotBlank(qiRenBean.getCityName()))
                sbDetailAddr.append(qiRenBean.getCityName());
            if (StringUtil.isNotBlank(qiRenBean.getCountyName()))
                sbDetailAddr.append(qiRenBean.getCountyName());
            sbDetailAddr.append("******");

            // Both texts are set even when the occupation is empty, replacing any earlier value.
            tvOccupationName.setText(sbOccupation.toString());
            tvDetailAddress.setText(sbDetailAddr.toString());
        }
    }
}
