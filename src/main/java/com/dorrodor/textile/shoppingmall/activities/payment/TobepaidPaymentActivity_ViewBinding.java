/*
 * Fills and clears the six view fields of TobepaidPaymentActivity. The constructor finds each view
 * by id under a given root view, or under the window's decor view by default. unbind then nulls
 * each field and the activity reference, and after that the activity must not touch those views.
 */
package com.dorrodor.textile.shoppingmall.activities.payment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.view.payment.TobepaidPaymentView;

public class TobepaidPaymentActivity_ViewBinding implements Unbinder {
  private TobepaidPaymentActivity target;

  @UiThread
  public TobepaidPaymentActivity_ViewBinding(TobepaidPaymentActivity target) {
    // With the one-argument form the lookup needs the activity's content to be set already, since
    // the views are searched under its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TobepaidPaymentActivity_ViewBinding(TobepaidPaymentActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or has another type, and the error names that field,
    // so a layout change that drops any of these views fails as soon as binding runs.
    target.tvTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_time_title, "field 'tvTimeTitle'", TextView.class);
    target.llFiltrateTime = Utils.findRequiredViewAsType(source, R.id.ll_filtrate_time, "field 'llFiltrateTime'", LinearLayout.class);
    target.tvOverdue = Utils.findRequiredViewAsType(source, R.id.tv_overdue, "field 'tvOverdue'", TextView.class);
    target.etSearchStoreName = Utils.findRequiredViewAsType(source, R.id.et_search_store_name, "field 'etSearchStoreName'", EditText.class);
    target.mTobepaidPaymentView = Utils.findRequiredViewAsType(source, R.id.to_be_paid_payment_view, "field 'mTobepaidPaymentView'", TobepaidPaymentView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TobepaidPaymentActivity target = this.target;
    // Once bindings are cleared, a second unbind throws and does not fail silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor is cleared here. A new bound field needs a matching
    // line in both places.
    target.tvTimeTitle = null;
    target.llFiltrateTime = null;
    target.tvOverdue = null;
    target.etSearchStoreName = null;
    target.mTobepaidPaymentView = null;
    target.ivSearch = null;
  }
}
