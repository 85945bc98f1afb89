/*
 * Connects the history activity's annotated view fields to views found under a root view, and
 * clears them again on unbind. The one-argument constructor uses the activity window's decor view
 * as that root. Clearing the fields means the activity no longer holds the views after unbinding.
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
import com.dorrodor.textile.shoppingmall.view.payment.HistoryPaymentView;

public class HistoryPaymentActivity_ViewBinding implements Unbinder {
  private HistoryPaymentActivity target;

  public HistoryPaymentActivity_ViewBinding(HistoryPaymentActivity target) {
    // Uses the decor view as the root, so the activity's content view must already be set or the
    // lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public HistoryPaymentActivity_ViewBinding(HistoryPaymentActivity target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing from the layout or the view has a different
    // type, and the message names the field.
    target.tvTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_time_title, "field 'tvTimeTitle'", TextView.class);
    target.llFiltrateTime = Utils.findRequiredViewAsType(source, R.id.ll_filtrate_time, "field 'llFiltrateTime'", LinearLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.mHistoryPaymentView = Utils.findRequiredViewAsType(source, R.id.history_list_view, "field 'mHistoryPaymentView'", HistoryPaymentView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
  }

  @Override
  public void unbind() {
    HistoryPaymentActivity target = this.target;
    // A second unbind throws rather than silently doing nothing, because target is cleared on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTimeTitle = null;
    target.llFiltrateTime = null;
    target.etSearch = null;
    target.mHistoryPaymentView = null;
    target.ivSearch = null;
  }
}
