/*
 * Binds the seven view fields of AWeekGoodsGridItemView by id, looking each up in a source view
 * and checking its type, and clears them again on unbind. It can be used only once: after unbind,
 * the target is gone and a second unbind throws.
 */
package com.dorrodor.textile.shoppingmall.view.aweek;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrodor.textile.shoppingmall.R;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.widget.FlowLayout;

public class AWeekGoodsGridItemView_ViewBinding implements Unbinder {
  private AWeekGoodsGridItemView target;

  public AWeekGoodsGridItemView_ViewBinding(AWeekGoodsGridItemView target) {
    // Uses the item view itself as the source to search, which matches ButterKnife.bind(this) in
    // that view.
    this(target, target);
  }

  public AWeekGoodsGridItemView_ViewBinding(AWeekGoodsGridItemView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
    // quoted text names the field in that error.
    target.ivGoodsImage = Utils.findRequiredViewAsType(source, R.id.iv_goods_image, "field 'ivGoodsImage'", ZImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.tvGoStore = Utils.findRequiredViewAsType(source, R.id.tv_go_store, "field 'tvGoStore'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.flChannel = Utils.findRequiredViewAsType(source, R.id.fl_channel, "field 'flChannel'", FlowLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    AWeekGoodsGridItemView target = this.target;
    // A second unbind fails here because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGoodsImage = null;
    target.tvTitle = null;
    target.tvStoreName = null;
    target.tvGoStore = null;
    target.tvGoodsPrice = null;
    target.flChannel = null;
    target.tvTime = null;
  }
}
