/*
 * Finds the five annotated child views of a StoreGoodsListItemView by resource id and assigns them
 * to its fields, then nulls them again on unbind. findRequiredViewAsType fails with a message
 * naming the field if a view is missing or has another type. imageCloud is not assigned here.
 */
package com.dorrodor.textile.shoppingmall.view.store.detail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrodor.textile.shoppingmall.R;
import com.jalrator.android.framework.image.ZImageView;

public class StoreGoodsListItemView_ViewBinding implements Unbinder {
  private StoreGoodsListItemView target;

  @UiThread
  public StoreGoodsListItemView_ViewBinding(StoreGoodsListItemView target) {
    // The single-argument form searches the target's own hierarchy, which fits a view that
    // inflates its layout into itself.
    this(target, target);
  }

  @UiThread
  public StoreGoodsListItemView_ViewBinding(StoreGoodsListItemView target, View source) {
    this.target = target;

    target.ivGoodsImage = Utils.findRequiredViewAsType(source, R.id.iv_goods_image, "field 'ivGoodsImage'", ZImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvOtherInfo = Utils.findRequiredViewAsType(source, R.id.tv_other_info, "field 'tvOtherInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreGoodsListItemView target = this.target;
    // target is nulled right after this check, so a second unbind throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGoodsImage = null;
    target.tvTitle = null;
    target.tvSubTitle = null;
    target.tvPrice = null;
    target.tvOtherInfo = null;
  }
}
