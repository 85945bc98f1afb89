/*
 * Binds the views of a placard-sharing activity's layout to its fields and routes clicks on six of
 * them to one handler. The constructor looks up each id under a source view and casts it to the
 * field's type. For each clickable view it keeps a reference in its own fields and attaches a
 * debouncing listener that calls target.onViewClicked. unbind reverses this exactly once: it nulls
 * the activity's fields, detaches every listener and drops its own references, and a second call
 * throws.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrodor.textile.shoppingmall.R;
import com.jalrator.textile.common.ui.CommonWevView;

public class ShopShareCreatePlacardActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets this to null, and that null is how a
   * repeated unbind is detected.
   */
  private ShopShareCreatePlacardActivity target;

  /**
   * These views are kept only so unbind can remove their click listeners; the activity's fields
   * point at the same objects.
   */
  private View salesNumView;
  private View goodsNumView;
  private View fansNumView;
  private View wechatView;
  private View wechatCircleView;
  private View savePlacardView;

  public ShopShareCreatePlacardActivity_ViewBinding(ShopShareCreatePlacardActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set,
    // or every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  public ShopShareCreatePlacardActivity_ViewBinding(final ShopShareCreatePlacardActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming the quoted field when the id is
    // missing from the layout. castView throws when the view found has a different type.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", CommonWevView.class);
    view = Utils.findRequiredView(source, R.id.check_box_sales_num, "field 'checkBoxSalesNum' and method 'onViewClicked'");
    target.checkBoxSalesNum = Utils.castView(view, R.id.check_box_sales_num, "field 'checkBoxSalesNum'", CheckBox.class);
    salesNumView = view;
    // All six listeners forward to the same onViewClicked, which must tell the source apart by
    // view id. The debouncing wrapper ignores further clicks on views using it until the main
    // thread runs its posted re-enable step.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_box_goods_num, "field 'checkBoxGoodsNum' and method 'onViewClicked'");
    target.checkBoxGoodsNum = Utils.castView(view, R.id.check_box_goods_num, "field 'checkBoxGoodsNum'", CheckBox.class);
    goodsNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_box_fans_num, "field 'checkBoxFansNum' and method 'onViewClicked'");
    target.checkBoxFansNum = Utils.castView(view, R.id.check_box_fans_num, "field 'checkBoxFansNum'", CheckBox.class);
    fansNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wechat, "field 'llWechat' and method 'onViewClicked'");
    target.llWechat = Utils.castView(view, R.id.ll_wechat, "field 'llWechat'", LinearLayout.class);
    wechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wechat_circle, "field 'llWechatCircle' and method 'onViewClicked'");
    target.llWechatCircle = Utils.castView(view, R.id.ll_wechat_circle, "field 'llWechatCircle'", LinearLayout.class);
    wechatCircleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_save_placard, "field 'llSavePlacard' and method 'onViewClicked'");
    target.llSavePlacard = Utils.castView(view, R.id.ll_save_placard, "field 'llSavePlacard'", LinearLayout.class);
    savePlacardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two layouts are bound without listeners, so unbind only clears their fields.
    target.llLayoutCheck = Utils.findRequiredViewAsType(source, R.id.ll_layout_check, "field 'llLayoutCheck'", LinearLayout.class);
    target.llLayoutView = Utils.findRequiredViewAsType(source, R.id.ll_layout_view, "field 'llLayoutView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShopShareCreatePlacardActivity target = this.target;
    // A second call finds target null and fails here, before touching the view fields that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.checkBoxSalesNum = null;
    target.checkBoxGoodsNum = null;
    target.checkBoxFansNum = null;
    target.llWechat = null;
    target.llWechatCircle = null;
    target.llSavePlacard = null;
    target.llLayoutCheck = null;
    target.llLayoutView = null;

    // Detaching the listeners means the views no longer hold callbacks that reach back into the
    // activity.
    salesNumView.setOnClickListener(null);
    salesNumView = null;
    goodsNumView.setOnClickListener(null);
    goodsNumView = null;
    fansNumView.setOnClickListener(null);
    fansNumView = null;
    wechatView.setOnClickListener(null);
    wechatView = null;
    wechatCircleView.setOnClickListener(null);
    wechatCircleView = null;
    savePlacardView.setOnClickListener(null);
    savePlacardView = null;
  }
}
