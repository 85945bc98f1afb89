/*
 * Looks up the two checked views under source, stores them in the target's fields and routes
 * clicks on each to target.onViewClicked through a debouncing listener. The views are also held
 * here so that unbind can detach their listeners after clearing the target's fields. unbind works
 * once, and a second call throws because target is already null.
 */
package com.dorrodor.textile.shoppingmall.view;

import android.view.View;
import android.widget.CheckedTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrodor.textile.shoppingmall.R;

public class AccountTypeListView_ViewBinding implements Unbinder {
  private AccountTypeListView target;

  private View viewCtIndividualHousehold;

  private View viewCtCompanyAccount;

  public AccountTypeListView_ViewBinding(AccountTypeListView target) {
    // Uses the target itself as the search root, which suits a view that inflated its own layout
    // into itself.
    this(target, target);
  }

  public AccountTypeListView_ViewBinding(final AccountTypeListView target, View source) {
    this.target = target;

    View view;
    // Throws with this description if the id is not found under source, so the layout must contain
    // both ids.
    view = Utils.findRequiredView(source, R.id.ct_individual_household, "field 'ctIndividualHousehold' and method 'onViewClicked'");
    target.ctIndividualHousehold = Utils.castView(view, R.id.ct_individual_household, "field 'ctIndividualHousehold'", CheckedTextView.class);
    viewCtIndividualHousehold = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so rapid taps do
    // not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ct_company_account, "field 'ctCompanyAccount' and method 'onViewClicked'");
    target.ctCompanyAccount = Utils.castView(view, R.id.ct_company_account, "field 'ctCompanyAccount'", CheckedTextView.class);
    viewCtCompanyAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AccountTypeListView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest means any later unbind call hits the exception above.
    this.target = null;

    target.ctIndividualHousehold = null;
    target.ctCompanyAccount = null;

    viewCtIndividualHousehold.setOnClickListener(null);
    viewCtIndividualHousehold = null;
    viewCtCompanyAccount.setOnClickListener(null);
    viewCtCompanyAccount = null;
  }
}
