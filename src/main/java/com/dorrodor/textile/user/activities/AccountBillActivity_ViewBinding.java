/*
 * Binds the bill screen's two annotated fields by looking up each id in the given view (the
 * window's decor view by default) and checking its type. A missing or mistyped view throws, with
 * the field named in the message. unbind nulls both fields and may run only once; a second call
 * throws IllegalStateException.
 */
package com.dorrodor.textile.user.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrodor.textile.user.R;
import com.dorrodor.textile.user.view.account.AccountBillListView;
import com.jalrator.android.framework.ui.widget.FlowLayout;

public class AccountBillActivity_ViewBinding implements Unbinder {
  private AccountBillActivity target;

  public AccountBillActivity_ViewBinding(AccountBillActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccountBillActivity_ViewBinding(AccountBillActivity target, View source) {
    this.target = target;

    target.rlTypes = Utils.findRequiredViewAsType(source, R.id.rl_types, "field 'rlTypes'", FlowLayout.class);
    target.dataView = Utils.findRequiredViewAsType(source, R.id.data_view, "field 'dataView'", AccountBillListView.class);
  }

  @Override
  public void unbind() {
    AccountBillActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTypes = null;
    target.dataView = null;
  }
}
