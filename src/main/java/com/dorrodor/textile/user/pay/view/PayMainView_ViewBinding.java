/*
 * Connects PayMainView to its layout: the constructor assigns the three price TextViews and the
 * payment-list container from source by id. unbind nulls those fields and can run only once.
 */
package com.dorrodor.textile.user.pay.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrodor.textile.user.R;

public class PayMainView_ViewBinding implements Unbinder {
  private PayMainView target;

  public PayMainView_ViewBinding(PayMainView target) {
    // With a single argument, the view itself is the root searched for ids.
    this(target, target);
  }

  public PayMainView_ViewBinding(PayMainView target, View source) {
    this.target = target;

    // A missing id or wrong view type fails here with an error naming the field.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPaymentMoney = Utils.findRequiredViewAsType(source, R.id.creditpay_pay_amount, "field 'tvPaymentMoney'", TextView.class);
    target.tvBalancePayAmount = Utils.findRequiredViewAsType(source, R.id.tv_balance_pay_amount, "field 'tvBalancePayAmount'", TextView.class);
    target.llPayType = Utils.findRequiredViewAsType(source, R.id.ll_pay_type, "field 'llPayType'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PayMainView target = this.target;
    // Clearing target first makes any later unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPrice = null;
    target.tvPaymentMoney = null;
    target.tvBalancePayAmount = null;
    target.llPayType = null;
  }
}
