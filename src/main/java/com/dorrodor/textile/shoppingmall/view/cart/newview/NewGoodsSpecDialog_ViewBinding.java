/*
 * Binds the views of a NewGoodsSpecDialog from a source view. It looks up the price text, the
 * specs container, the goods image, the confirm button and the error text by resource id and
 * stores them in the dialog's fields. Clicks on the image, the confirm button and the close icon
 * are routed to the dialog's single onViewClicked. The clickable views are also kept here so that
 * unbind can detach their listeners; unbind may run only once.
 */
package com.dorrodor.textile.shoppingmall.view.cart.newview;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrodor.textile.shoppingmall.R;
import com.jalrator.android.framework.image.ZImageView;

public class NewGoodsSpecDialog_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a null value marks the bindings as already released.
   */
  private NewGoodsSpecDialog target;

  /**
   * Held only so that unbind can remove the click listener from the goods image.
   */
  private View goodsImageView;

  private View sureView;

  private View closeView;

  public NewGoodsSpecDialog_ViewBinding(final NewGoodsSpecDialog target, View source) {
    this.target = target;

    View view;
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.llSpecs = Utils.findRequiredViewAsType(source, R.id.ll_specs, "field 'llSpecs'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_goods_image, "field 'ivGoodsImage' and method 'onViewClicked'");
    target.ivGoodsImage = Utils.castView(view, R.id.iv_goods_image, "field 'ivGoodsImage'", ZImageView.class);
    goodsImageView = view;
    // All three clicks reach the same onViewClicked, so the dialog must tell them apart by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
    // The close icon is bound only for its click and has no field on the dialog; closeView keeps
    // it for unbind.
    view = Utils.findRequiredView(source, R.id.im_close, "method 'onViewClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    NewGoodsSpecDialog target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPrice = null;
    target.llSpecs = null;
    target.ivGoodsImage = null;
    target.tvSure = null;
    target.tvError = null;

    goodsImageView.setOnClickListener(null);
    goodsImageView = null;
    sureView.setOnClickListener(null);
    sureView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
