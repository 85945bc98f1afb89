/*
 * Connects the cancellation screen's two text fields and its agree button. The texts are found by
 * id with a type check. The button gets a debouncing click listener that forwards to
 * onViewClicked, so rapid repeated taps fire it once. The button reference is kept so unbind can
 * detach the listener as well as null the fields; a second unbind throws IllegalStateException.
 */
package com.dorrodor.textile.user.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrodor.textile.user.R;

public class AccountCancellationActivity_ViewBinding implements Unbinder {
  private AccountCancellationActivity target;

  private View agreeCancellationView;

  public AccountCancellationActivity_ViewBinding(AccountCancellationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccountCancellationActivity_ViewBinding(final AccountCancellationActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvContent1 = Utils.findRequiredViewAsType(source, R.id.tv_content1, "field 'tvContent1'", TextView.class);
    target.tvContent2 = Utils.findRequiredViewAsType(source, R.id.tv_content2, "field 'tvContent2'", TextView.class);
    // The description names the target method, so a layout without this button fails with a
    // readable message.
    view = Utils.findRequiredView(source, R.id.btn_agree_cancellation, "method 'onViewClicked'");
    agreeCancellationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AccountCancellationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent1 = null;
    target.tvContent2 = null;

    agreeCancellationView.setOnClickListener(null);
    agreeCancellationView = null;
  }
}
