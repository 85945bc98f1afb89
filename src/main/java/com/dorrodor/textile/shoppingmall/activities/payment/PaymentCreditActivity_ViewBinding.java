/*
 * Fills and clears the view field of PaymentCreditActivity: the constructor looks the view up by
 * id under a given root view, or under the window's decor view by default, and unbind drops both
 * the field and the link to the activity.
 */
package com.dorrodor.textile.shoppingmall.activities.payment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.view.payment.PaymentCreditView;

public class PaymentCreditActivity_ViewBinding implements Unbinder {
  private PaymentCreditActivity target;

  @UiThread
  public PaymentCreditActivity_ViewBinding(PaymentCreditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentCreditActivity_ViewBinding(PaymentCreditActivity target, View source) {
    this.target = target;

    // If the id is absent from the layout or the view has another type, ButterKnife throws, and
    // the message names this field.
    target.paymentCreditView = Utils.findRequiredViewAsType(source, R.id.payment_credit_view, "field 'paymentCreditView'", PaymentCreditView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentCreditActivity target = this.target;
    // A second unbind call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.paymentCreditView = null;
  }
}
