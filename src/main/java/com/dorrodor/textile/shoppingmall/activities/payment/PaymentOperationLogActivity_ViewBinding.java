/*
 * Fills and clears the two log view fields of PaymentOperationLogActivity. The constructor finds
 * both views by id under a given root view, or under the window's decor view by default, and
 * unbind sets both fields and the activity reference back to null.
 */
package com.dorrodor.textile.shoppingmall.activities.payment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.view.payment.PaymentOperationLogView;
import com.dorrodor.textile.shoppingmall.view.payment.PaymentOperationLogView2;

public class PaymentOperationLogActivity_ViewBinding implements Unbinder {
  private PaymentOperationLogActivity target;

  @UiThread
  public PaymentOperationLogActivity_ViewBinding(PaymentOperationLogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentOperationLogActivity_ViewBinding(PaymentOperationLogActivity target, View source) {
    this.target = target;

    target.paymentOperationLogView = Utils.findRequiredViewAsType(source, R.id.payment_operation_log_view, "field 'paymentOperationLogView'", PaymentOperationLogView.class);
    // Both views must exist in the layout with these exact types, even though the activity shows
    // only one of them at a time.
    target.paymentOperationLogView2 = Utils.findRequiredViewAsType(source, R.id.payment_operation_log_view2, "field 'paymentOperationLogView2'", PaymentOperationLogView2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentOperationLogActivity target = this.target;
    // Calling unbind twice throws, because target is nulled on the first call and never set again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.paymentOperationLogView = null;
    target.paymentOperationLogView2 = null;
  }
}
