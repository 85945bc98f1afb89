/*
 * Binds and releases the count field of RedPacketHeader: the constructor assigns it from the view
 * tree, and unbind clears it.
 */
package com.dorrodor.textile.user.view.packet;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrodor.textile.user.R;

public class RedPacketHeader_ViewBinding implements Unbinder {
  private RedPacketHeader target;

  @UiThread
  public RedPacketHeader_ViewBinding(RedPacketHeader target) {
    this(target, target);
  }

  @UiThread
  public RedPacketHeader_ViewBinding(RedPacketHeader target, View source) {
    this.target = target;

    // Throws if the layout lacks a TextView with this id, rather than leaving the field null.
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvCount'", TextView.class);
  }

  @Override
  public void unbind() {
    RedPacketHeader target = this.target;
    // A second unbind fails here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCount = null;
  }
}
