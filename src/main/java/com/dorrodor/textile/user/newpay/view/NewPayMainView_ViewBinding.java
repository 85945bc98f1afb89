/*
 * Connects NewPayMainView's annotated fields to the views in its inflated layout and clears them
 * again on unbind. The constructor fills every field by id. unbind nulls them all, and it may be
 * called only once.
 */
package com.dorrodor.textile.user.newpay.view;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrodor.textile.user.R;

public class NewPayMainView_ViewBinding implements Unbinder {
  private NewPayMainView target;

  /**
   * Used when the view binds itself: the view is both the object whose fields are set and the tree
   * searched for ids.
   */
  public NewPayMainView_ViewBinding(NewPayMainView target) {
    this(target, target);
  }

  public NewPayMainView_ViewBinding(NewPayMainView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from the source or the view has another
    // type; the quoted text names the field in that error.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPaymentMoney = Utils.findRequiredViewAsType(source, R.id.creditpay_pay_amount, "field 'tvPaymentMoney'", TextView.class);
    target.rlPaymentAmount = Utils.findRequiredViewAsType(source, R.id.rl_payment_amount, "field 'rlPaymentAmount'", RelativeLayout.class);
    target.tvBalancePayAmount = Utils.findRequiredViewAsType(source, R.id.tv_balance_pay_amount, "field 'tvBalancePayAmount'", CheckedTextView.class);
    target.tvWxPayAmount = Utils.findRequiredViewAsType(source, R.id.tv_wx_pay_amount, "field 'tvWxPayAmount'", CheckedTextView.class);
    target.tvZfbPayAmount = Utils.findRequiredViewAsType(source, R.id.tv_zfb_pay_amount, "field 'tvZfbPayAmount'", CheckedTextView.class);
    target.rlWxAmount = Utils.findRequiredViewAsType(source, R.id.rl_wx_amount, "field 'rlWxAmount'", RelativeLayout.class);
    target.rlZfbAmount = Utils.findRequiredViewAsType(source, R.id.rl_zfb_amount, "field 'rlZfbAmount'", RelativeLayout.class);
    target.tvBalanceAmountTitle = Utils.findRequiredViewAsType(source, R.id.tv_balance_amount_title, "field 'tvBalanceAmountTitle'", TextView.class);
    target.tvWxFee = Utils.findRequiredViewAsType(source, R.id.tv_wx_fee, "field 'tvWxFee'", TextView.class);
    target.tvZfbFee = Utils.findRequiredViewAsType(source, R.id.tv_zfb_fee, "field 'tvZfbFee'", TextView.class);
    target.ivWxFeeTip = Utils.findRequiredViewAsType(source, R.id.iv_wx_fee_tip, "field 'ivWxFeeTip'", ImageView.class);
    target.ivZfbFeeTip = Utils.findRequiredViewAsType(source, R.id.iv_zfb_fee_tip, "field 'ivZfbFeeTip'", ImageView.class);
  }

  @Override
  public void unbind() {
    NewPayMainView target = this.target;
    // A second unbind throws instead of failing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so later calls reach the
    // guard above.
    this.target = null;

    target.tvPrice = null;
    target.tvPaymentMoney = null;
    target.rlPaymentAmount = null;
    target.tvBalancePayAmount = null;
    target.tvWxPayAmount = null;
    target.tvZfbPayAmount = null;
    target.rlWxAmount = null;
    target.rlZfbAmount = null;
    target.tvBalanceAmountTitle = null;
    target.tvWxFee = null;
    target.tvZfbFee = null;
    target.ivWxFeeTip = null;
    target.ivZfbFeeTip = null;
  }
}
