/*
 * Fills every view field of BankAccountActivity from a root view and clears them all again on
 * unbind. The constructor looks up each id, checks the view's type and assigns it, so a missing
 * view or a wrong type stops the binding at that lookup. No click listeners are set, so unbind
 * only nulls fields. Ids pair with fields by name, for example R.id.tv_person_bind_bank goes to
 * tvPersonBindBank.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrodor.textile.shoppingmall.R;

public class BankAccountActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind. After that it is null, which marks the binding as cleared.
   */
  private BankAccountActivity target;

  public BankAccountActivity_ViewBinding(BankAccountActivity target) {
    // The decor view is searched, so the activity's content must already be set when this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public BankAccountActivity_ViewBinding(BankAccountActivity target, View source) {
    this.target = target;

    // Lookups run in this order. The first id that fails ends the constructor and leaves the
    // fields after it unset.
    target.tvCompanyAccountName = Utils.findRequiredViewAsType(source, R.id.tv_company_account_name, "field 'tvCompanyAccountName'", TextView.class);
    target.tvLicenseName = Utils.findRequiredViewAsType(source, R.id.tv_license_name, "field 'tvLicenseName'", TextView.class);
    target.tvSocialCreditCode = Utils.findRequiredViewAsType(source, R.id.tv_social_credit_code, "field 'tvSocialCreditCode'", TextView.class);
    target.tvLegalPersonName = Utils.findRequiredViewAsType(source, R.id.tv_legal_person_name, "field 'tvLegalPersonName'", TextView.class);
    target.tvLegalPersonIdCardNo = Utils.findRequiredViewAsType(source, R.id.tv_legal_person_id_card_no, "field 'tvLegalPersonIdCardNo'", TextView.class);
    target.tvLegalPersonIdCardValidity = Utils.findRequiredViewAsType(source, R.id.tv_legal_person_id_card_validity, "field 'tvLegalPersonIdCardValidity'", TextView.class);
    target.tvCompanyTradingLimit = Utils.findRequiredViewAsType(source, R.id.tv_company_trading_limit, "field 'tvCompanyTradingLimit'", TextView.class);
    // llCompanyAccount and llPersonAccount are cast to LinearLayout, so the layout must use that
    // type for those ids.
    target.llCompanyAccount = Utils.findRequiredViewAsType(source, R.id.ll_company_account, "field 'llCompanyAccount'", LinearLayout.class);
    target.tvPersonAccountName = Utils.findRequiredViewAsType(source, R.id.tv_person_account_name, "field 'tvPersonAccountName'", TextView.class);
    target.tvPersonName = Utils.findRequiredViewAsType(source, R.id.tv_person_name, "field 'tvPersonName'", TextView.class);
    target.tvPersonIdCardNo = Utils.findRequiredViewAsType(source, R.id.tv_person_id_card_no, "field 'tvPersonIdCardNo'", TextView.class);
    target.tvPersonIdCardValidity = Utils.findRequiredViewAsType(source, R.id.tv_person_id_card_validity, "field 'tvPersonIdCardValidity'", TextView.class);
    target.tvPersonBankName = Utils.findRequiredViewAsType(source, R.id.tv_person_bank_name, "field 'tvPersonBankName'", TextView.class);
    target.tvPersonTradingLimit = Utils.findRequiredViewAsType(source, R.id.tv_person_trading_limit, "field 'tvPersonTradingLimit'", TextView.class);
    target.tvPersonRechargeLimit = Utils.findRequiredViewAsType(source, R.id.tv_person_recharge_limit, "field 'tvPersonRechargeLimit'", TextView.class);
    target.tvPersonBindBank = Utils.findRequiredViewAsType(source, R.id.tv_person_bind_bank, "field 'tvPersonBindBank'", TextView.class);
    target.llPersonAccount = Utils.findRequiredViewAsType(source, R.id.ll_person_account, "field 'llPersonAccount'", LinearLayout.class);
    // llNoData must also be a LinearLayout. Every other field here is a TextView.
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.tvOccupationName = Utils.findRequiredViewAsType(source, R.id.tv_occupation_name, "field 'tvOccupationName'", TextView.class);
    target.tvDetailAddress = Utils.findRequiredViewAsType(source, R.id.tv_detail_address, "field 'tvDetailAddress'", TextView.class);
    target.tvCompanyCurBalance = Utils.findRequiredViewAsType(source, R.id.tv_company_cur_balance, "field 'tvCompanyCurBalance'", TextView.class);
    target.tvPersonCurBalance = Utils.findRequiredViewAsType(source, R.id.tv_person_cur_balance, "field 'tvPersonCurBalance'", TextView.class);
  }

  @Override
  public void unbind() {
    BankAccountActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each of the 22 fields bound in the constructor is nulled here. Once this runs the activity
    // no longer holds its views, and reading any of those fields gives null.
    target.tvCompanyAccountName = null;
    target.tvLicenseName = null;
    target.tvSocialCreditCode = null;
    target.tvLegalPersonName = null;
    target.tvLegalPersonIdCardNo = null;
    target.tvLegalPersonIdCardValidity = null;
    target.tvCompanyTradingLimit = null;
    target.llCompanyAccount = null;
    target.tvPersonAccountName = null;
    target.tvPersonName = null;
    target.tvPersonIdCardNo = null;
    target.tvPersonIdCardValidity = null;
    target.tvPersonBankName = null;
    target.tvPersonTradingLimit = null;
    target.tvPersonRechargeLimit = null;
    target.tvPersonBindBank = null;
    target.llPersonAccount = null;
    target.llNoData = null;
    target.tvOccupationName = null;
    target.tvDetailAddress = null;
    target.tvCompanyCurBalance = null;
    target.tvPersonCurBalance = null;
  }
}
