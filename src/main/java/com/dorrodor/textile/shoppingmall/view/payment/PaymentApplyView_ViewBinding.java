/*
 * Connects PaymentApplyView's view fields to the views in its layout by id, and clears them again
 * on unbind.
 */
package com.dorrodor.textile.shoppingmall.view.payment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrodor.textile.shoppingmall.R;

public class PaymentApplyView_ViewBinding implements Unbinder {
  private PaymentApplyView target;

  public PaymentApplyView_ViewBinding(PaymentApplyView target) {
    // With only a target, the view itself is the tree searched for the ids.
    this(target, target);
  }

  public PaymentApplyView_ViewBinding(PaymentApplyView target, View source) {
    this.target = target;

    // Each lookup requires the id to exist and the view to match the given type; the quoted field
    // name labels the failure if either is wrong.
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", EditText.class);
    target.ivIconStoreSelect = Utils.findRequiredViewAsType(source, R.id.iv_icon_store_select, "field 'ivIconStoreSelect'", ImageView.class);
    target.tvStoreWorn = Utils.findRequiredViewAsType(source, R.id.tv_store_worn, "field 'tvStoreWorn'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", EditText.class);
    target.tvMoneyWorn = Utils.findRequiredViewAsType(source, R.id.tv_money_worn, "field 'tvMoneyWorn'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", EditText.class);
    target.tvTimeWorn = Utils.findRequiredViewAsType(source, R.id.tv_time_worn, "field 'tvTimeWorn'", TextView.class);
    target.cbArrangement = Utils.findRequiredViewAsType(source, R.id.cb_arrangement, "field 'cbArrangement'", CheckBox.class);
    target.tvArrangement = Utils.findRequiredViewAsType(source, R.id.tv_arrangement, "field 'tvArrangement'", TextView.class);
    target.tv_arrangement_worn = Utils.findRequiredViewAsType(source, R.id.tv_arrangement_worn, "field 'tv_arrangement_worn'", TextView.class);
  }

  @Override
  public void unbind() {
    PaymentApplyView target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the form's references to its views after unbinding.
    target.tvStoreName = null;
    target.ivIconStoreSelect = null;
    target.tvStoreWorn = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvMoney = null;
    target.tvMoneyWorn = null;
    target.tvTime = null;
    target.tvTimeWorn = null;
    target.cbArrangement = null;
    target.tvArrangement = null;
    target.tv_arrangement_worn = null;
  }
}
