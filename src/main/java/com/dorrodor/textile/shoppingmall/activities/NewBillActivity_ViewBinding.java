/*
 * Binds NewBillActivity's view fields: the constructor looks up each view id under a root view and
 * assigns the typed view to the matching field, and unbind sets those fields back to null.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.view.bill.NewBillListView;

public class NewBillActivity_ViewBinding implements Unbinder {
  private NewBillActivity target;

  public NewBillActivity_ViewBinding(NewBillActivity target) {
    // With no root given, the window's decor view is used, so every id is searched in the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public NewBillActivity_ViewBinding(NewBillActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or of another type, naming the field in the message.
    target.llFiltrateType = Utils.findRequiredViewAsType(source, R.id.ll_filtrate_type, "field 'llFiltrateType'", LinearLayout.class);
    target.tvBilldetailTime = Utils.findRequiredViewAsType(source, R.id.tv_billdetail_time, "field 'tvBilldetailTime'", TextView.class);
    target.llFiltrateTime = Utils.findRequiredViewAsType(source, R.id.ll_filtrate_time, "field 'llFiltrateTime'", LinearLayout.class);
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tvIncome'", TextView.class);
    target.tvExpenditure = Utils.findRequiredViewAsType(source, R.id.tv_expenditure, "field 'tvExpenditure'", TextView.class);
    target.newBillDetailView = Utils.findRequiredViewAsType(source, R.id.new_bill_detail_view, "field 'newBillDetailView'", NewBillListView.class);
  }

  @Override
  public void unbind() {
    NewBillActivity target = this.target;
    // Unbinding a second time throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llFiltrateType = null;
    target.tvBilldetailTime = null;
    target.llFiltrateTime = null;
    target.tvIncome = null;
    target.tvExpenditure = null;
    target.newBillDetailView = null;
  }
}
