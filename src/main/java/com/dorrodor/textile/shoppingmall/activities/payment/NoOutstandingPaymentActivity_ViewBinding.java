/*
 * Looks up the six views the unissued-periods activity needs under a root view and assigns them to
 * its fields, and unbind reverses this. Because every lookup is required, a layout missing any of
 * these views fails at bind time rather than later, when a handler touches the field.
 */
package com.dorrodor.textile.shoppingmall.activities.payment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.view.payment.NoOutstandingPaymentView;

public class NoOutstandingPaymentActivity_ViewBinding implements Unbinder {
  private NoOutstandingPaymentActivity target;

  public NoOutstandingPaymentActivity_ViewBinding(NoOutstandingPaymentActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public NoOutstandingPaymentActivity_ViewBinding(NoOutstandingPaymentActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the expected type, and the
    // message names the field.
    target.tvTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_time_title, "field 'tvTimeTitle'", TextView.class);
    target.llFiltrateTime = Utils.findRequiredViewAsType(source, R.id.ll_filtrate_time, "field 'llFiltrateTime'", LinearLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.mNoOutstandingPaymentView = Utils.findRequiredViewAsType(source, R.id.no_outstanding_payment_view, "field 'mNoOutstandingPaymentView'", NoOutstandingPaymentView.class);
    target.tvReset = Utils.findRequiredViewAsType(source, R.id.tv_reset, "field 'tvReset'", TextView.class);
  }

  @Override
  public void unbind() {
    NoOutstandingPaymentActivity target = this.target;
    // target is cleared before the fields, so a repeated unbind throws instead of clearing them
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's bound fields are null, so its click and editor handlers must not
    // run after unbinding.
    target.tvTimeTitle = null;
    target.llFiltrateTime = null;
    target.etSearch = null;
    target.ivSearch = null;
    target.mNoOutstandingPaymentView = null;
    target.tvReset = null;
  }
}
