/*
 * Binds the ten views of SynchOrderDetailActivity's layout to its fields with ButterKnife and
 * clears them again on unbind. The constructor looks up each id under the source view and checks
 * its class. A missing id or a wrong view type therefore fails at bind time rather than on first
 * use. No click listeners are set, so unbind only has to null fields.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrodor.textile.shoppingmall.R;

public class SynchOrderDetailActivity_ViewBinding implements Unbinder {
  private SynchOrderDetailActivity target;

  /**
   * The window's decor view is the root, so this must run after the layout has been set.
   */
  public SynchOrderDetailActivity_ViewBinding(SynchOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SynchOrderDetailActivity_ViewBinding(SynchOrderDetailActivity target, View source) {
    this.target = target;

    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.tvOrderTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_order_total_amount, "field 'tvOrderTotalAmount'", TextView.class);
    target.tvExpensesAmount = Utils.findRequiredViewAsType(source, R.id.tv_expenses_amount, "field 'tvExpensesAmount'", TextView.class);
    target.tvSysOrdersnContent = Utils.findRequiredViewAsType(source, R.id.tv_sys_ordersn_content, "field 'tvSysOrdersnContent'", TextView.class);
    target.tvStoreOrdersnContent = Utils.findRequiredViewAsType(source, R.id.tv_store_ordersn_content, "field 'tvStoreOrdersnContent'", TextView.class);
    target.tvSysPayTime = Utils.findRequiredViewAsType(source, R.id.tv_sys_pay_time, "field 'tvSysPayTime'", TextView.class);
    target.tvReceiveInfo = Utils.findRequiredViewAsType(source, R.id.tv_receive_info, "field 'tvReceiveInfo'", TextView.class);
    target.tvBuyRemark = Utils.findRequiredViewAsType(source, R.id.tv_buy_remark, "field 'tvBuyRemark'", TextView.class);
    target.tvSellerRemark = Utils.findRequiredViewAsType(source, R.id.tv_seller_remark, "field 'tvSellerRemark'", TextView.class);
    target.llGoods = Utils.findRequiredViewAsType(source, R.id.ll_goods, "field 'llGoods'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SynchOrderDetailActivity target = this.target;
    // Calling unbind twice throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStoreName = null;
    target.tvOrderTotalAmount = null;
    target.tvExpensesAmount = null;
    target.tvSysOrdersnContent = null;
    target.tvStoreOrdersnContent = null;
    target.tvSysPayTime = null;
    target.tvReceiveInfo = null;
    target.tvBuyRemark = null;
    target.tvSellerRemark = null;
    target.llGoods = null;
  }
}
