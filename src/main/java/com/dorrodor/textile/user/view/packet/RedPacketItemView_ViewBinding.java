/*
 * Assigns and clears the image, price, title and other-text fields of RedPacketItemView; the
 * one-argument constructor uses the row itself as the view tree to search.
 */
package com.dorrodor.textile.user.view.packet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrodor.textile.user.R;

public class RedPacketItemView_ViewBinding implements Unbinder {
  private RedPacketItemView target;

  @UiThread
  public RedPacketItemView_ViewBinding(RedPacketItemView target) {
    this(target, target);
  }

  @UiThread
  public RedPacketItemView_ViewBinding(RedPacketItemView target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or has the wrong type, so a layout change must keep
    // all four ids.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvOther = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'tvOther'", TextView.class);
  }

  @Override
  public void unbind() {
    RedPacketItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw instead of nulling the fields twice.
    this.target = null;

    target.ivImage = null;
    target.tvPrice = null;
    target.tvTitle = null;
    target.tvOther = null;
  }
}
