/*
 * Binds NewShoppingCartView's child views by resource id into its fields and routes clicks on
 * eight views to its onViewClicked, each through a debouncing listener. The one-argument
 * constructor uses the cart view itself as the lookup root. Each clickable view is also held here
 * so that unbind can remove its listener. unbind clears the cart view's fields and may run only
 * once.
 */
package com.dorrodor.textile.shoppingmall.view.cart.newview;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrodor.textile.shoppingmall.R;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.textile.common.ui.CustomLoginView;

public class NewShoppingCartView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind throws.
   */
  private NewShoppingCartView target;

  /**
   * These eight fields hold the clickable views only so that unbind can detach their listeners.
   * Three of them, for clean error goods, move to collect and go other, have no matching field on
   * the cart view.
   */
  private View checkAllView;

  private View settlementView;

  private View backView;

  private View batchDeleteView;

  private View editView;

  private View cleanErrorGoodsView;

  private View moveToCollectView;

  private View goOtherView;

  /**
   * Used when the children live inside the target itself, as with the cart view, which inflates
   * its own layout.
   */
  public NewShoppingCartView_ViewBinding(NewShoppingCartView target) {
    this(target, target);
  }

  public NewShoppingCartView_ViewBinding(final NewShoppingCartView target, View source) {
    this.target = target;

    View view;
    // Every lookup is required: a missing id or a wrong view type fails with an exception whose
    // message names the field.
    target.cartListView = Utils.findRequiredViewAsType(source, R.id.cart_list_view, "field 'cartListView'", NewShoppingCartListView.class);
    view = Utils.findRequiredView(source, R.id.ctv_check_all, "field 'ctvCheckAll' and method 'onViewClicked'");
    target.ctvCheckAll = Utils.castView(view, R.id.ctv_check_all, "field 'ctvCheckAll'", CheckedTextView.class);
    checkAllView = view;
    // Every click goes to the single onViewClicked, which tells the views apart by id; the
    // debouncing listener ignores a click that follows another too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_settlement, "field 'tvSettlement' and method 'onViewClicked'");
    target.tvSettlement = Utils.castView(view, R.id.tv_settlement, "field 'tvSettlement'", TextView.class);
    settlementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.viewLogin = Utils.findRequiredViewAsType(source, R.id.view_login, "field 'viewLogin'", CustomLoginView.class);
    // vOffset is bound as a plain View, so no cast or type check applies.
    target.vOffset = Utils.findRequiredView(source, R.id.view_offset, "field 'vOffset'");
    target.llDescription = Utils.findRequiredViewAsType(source, R.id.ll_description, "field 'llDescription'", LinearLayout.class);
    target.llBatchControl = Utils.findRequiredViewAsType(source, R.id.ll_batch_control, "field 'llBatchControl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_batch_delete, "field 'tvBatchDelete' and method 'onViewClicked'");
    target.tvBatchDelete = Utils.castView(view, R.id.tv_batch_delete, "field 'tvBatchDelete'", TextView.class);
    batchDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onViewClicked'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.rcvSiteList = Utils.findRequiredViewAsType(source, R.id.rcv_site_list, "field 'rcvSiteList'", ZRecyclerView.class);
    // Bound for its click only, so the cart view gets no field for it.
    view = Utils.findRequiredView(source, R.id.tv_clean_error_goods, "method 'onViewClicked'");
    cleanErrorGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_move_to_collect, "method 'onViewClicked'");
    moveToCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_other, "method 'onViewClicked'");
    goOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    NewShoppingCartView target = this.target;
    // Guards against a second unbind, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the cart view's bound fields are null and must not be used.
    target.cartListView = null;
    target.ctvCheckAll = null;
    target.tvDescription = null;
    target.tvTotalPrice = null;
    target.tvSettlement = null;
    target.tvTitle = null;
    target.ivBack = null;
    target.viewLogin = null;
    target.vOffset = null;
    target.llDescription = null;
    target.llBatchControl = null;
    target.tvBatchDelete = null;
    target.tvEdit = null;
    target.llNoData = null;
    target.rcvSiteList = null;

    // Removing each listener stops clicks from reaching the released target.
    checkAllView.setOnClickListener(null);
    checkAllView = null;
    settlementView.setOnClickListener(null);
    settlementView = null;
    backView.setOnClickListener(null);
    backView = null;
    batchDeleteView.setOnClickListener(null);
    batchDeleteView = null;
    editView.setOnClickListener(null);
    editView = null;
    cleanErrorGoodsView.setOnClickListener(null);
    cleanErrorGoodsView = null;
    moveToCollectView.setOnClickListener(null);
    moveToCollectView = null;
    goOtherView.setOnClickListener(null);
    goOtherView = null;
  }
}
