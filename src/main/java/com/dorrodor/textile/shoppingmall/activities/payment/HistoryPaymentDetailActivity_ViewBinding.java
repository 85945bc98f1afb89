/*
 * Assigns the detail activity's four bound fields from views found under a root view, and nulls
 * them on unbind. When no root is given, the window's decor view is used.
 */
package com.dorrodor.textile.shoppingmall.activities.payment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.view.payment.PaymentDetailView;

public class HistoryPaymentDetailActivity_ViewBinding implements Unbinder {
  private HistoryPaymentDetailActivity target;

  public HistoryPaymentDetailActivity_ViewBinding(HistoryPaymentDetailActivity target) {
    // Uses the decor view as the root, so the content view must be set before this runs or the
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public HistoryPaymentDetailActivity_ViewBinding(HistoryPaymentDetailActivity target, View source) {
    this.target = target;

    // Each lookup fails immediately on a missing id or a mismatched view type, with the field name
    // in the message.
    target.llFiltrateType = Utils.findRequiredViewAsType(source, R.id.ll_filtrate_type, "field 'llFiltrateType'", LinearLayout.class);
    target.tvTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_time_title, "field 'tvTimeTitle'", TextView.class);
    target.llFiltrateTime = Utils.findRequiredViewAsType(source, R.id.ll_filtrate_time, "field 'llFiltrateTime'", LinearLayout.class);
    target.paymentDetailView = Utils.findRequiredViewAsType(source, R.id.payment_detail_view, "field 'paymentDetailView'", PaymentDetailView.class);
  }

  @Override
  public void unbind() {
    HistoryPaymentDetailActivity target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llFiltrateType = null;
    target.tvTimeTitle = null;
    target.llFiltrateTime = null;
    target.paymentDetailView = null;
  }
}
