/*
 * Connects the five @BindView fields of ErpRefundListActivity to their layout views and later
 * clears them. The one-argument constructor searches from the activity window's decor view, while
 * the two-argument form accepts any root view. Each lookup uses Utils.findRequiredViewAsType, with
 * the field name as the description reported if the view is absent or of the wrong type.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrodor.textile.shoppingmall.R;
import com.jalrator.android.framework.ui.viewpager.ZViewPager;

public class ErpRefundListActivity_ViewBinding implements Unbinder {
  private ErpRefundListActivity target;

  public ErpRefundListActivity_ViewBinding(ErpRefundListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ErpRefundListActivity_ViewBinding(ErpRefundListActivity target, View source) {
    this.target = target;

    target.tvTabRefundList = Utils.findRequiredViewAsType(source, R.id.tv_tab_refund_list, "field 'tvTabRefundList'", TextView.class);
    target.ivTabRefundList = Utils.findRequiredViewAsType(source, R.id.iv_tab_refund_list, "field 'ivTabRefundList'", ImageView.class);
    target.tvTabRefundProduct = Utils.findRequiredViewAsType(source, R.id.tv_tab_refund_product, "field 'tvTabRefundProduct'", TextView.class);
    target.ivTabRefundProduct = Utils.findRequiredViewAsType(source, R.id.iv_tab_refund_product, "field 'ivTabRefundProduct'", ImageView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ZViewPager.class);
  }

  @Override
  public void unbind() {
    ErpRefundListActivity target = this.target;
    // unbind may be called once; target is nulled below, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTabRefundList = null;
    target.ivTabRefundList = null;
    target.tvTabRefundProduct = null;
    target.ivTabRefundProduct = null;
    target.viewPager = null;
  }
}
