/*
 * Connects SmartMatchActivity's six bound fields to views in its layout and clears them again. The
 * one-argument constructor uses the activity window's decor view as the search root. The
 * two-argument constructor looks up each id under the given view and casts it to the field's type.
 * unbind nulls the stored target and every field, so each binding can be cleared only once.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.view.synchorder.SmartMatchListView;
import com.jalrator.android.framework.image.ZImageView;

public class SmartMatchActivity_ViewBinding implements Unbinder {
  private SmartMatchActivity target;

  public SmartMatchActivity_ViewBinding(SmartMatchActivity target) {
    // The decor view is the window's top view, so every id in the activity's content can be found
    // under it.
    this(target, target.getWindow().getDecorView());
  }

  public SmartMatchActivity_ViewBinding(SmartMatchActivity target, View source) {
    this.target = target;

    // ButterKnife throws if the id is missing or the view has a different type. The quoted field
    // name appears in that error.
    target.ivGoodsImage = Utils.findRequiredViewAsType(source, R.id.iv_goods_image, "field 'ivGoodsImage'", ZImageView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsSpec = Utils.findRequiredViewAsType(source, R.id.tv_goods_spec, "field 'tvGoodsSpec'", TextView.class);
    target.tvGoodsNo = Utils.findRequiredViewAsType(source, R.id.tv_goods_no, "field 'tvGoodsNo'", TextView.class);
    target.smartListView = Utils.findRequiredViewAsType(source, R.id.smart_list_view, "field 'smartListView'", SmartMatchListView.class);
  }

  @Override
  public void unbind() {
    SmartMatchActivity target = this.target;
    // The target is set to null before the fields are cleared, so a second unbind call throws
    // instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGoodsImage = null;
    target.tvGoodsPrice = null;
    target.tvGoodsName = null;
    target.tvGoodsSpec = null;
    target.tvGoodsNo = null;
    target.smartListView = null;
  }
}
