/*
 * Wires ComplaintTypeDialog's ButterKnife fields and its close-click handler to views found in the
 * dialog's root view. The constructor sets imClose and rcvType and sends debounced clicks on the
 * close icon to onViewClicked. unbind nulls both fields and detaches that listener, and it may run
 * only once.
 */
package com.dorrodor.textile.shoppingmall.view;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrodor.textile.shoppingmall.R;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;

public class ComplaintTypeDialog_ViewBinding implements Unbinder {
  private ComplaintTypeDialog target;

  private View imCloseView;

  @UiThread
  public ComplaintTypeDialog_ViewBinding(ComplaintTypeDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing; the description string is used in that error
    // message.
    view = Utils.findRequiredView(source, R.id.im_close, "field 'imClose' and method 'onViewClicked'");
    target.imClose = Utils.castView(view, R.id.im_close, "field 'imClose'", ImageView.class);
    // The close view is kept so unbind can remove its listener.
    imCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rcvType = Utils.findRequiredViewAsType(source, R.id.rcv_type, "field 'rcvType'", ZRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComplaintTypeDialog target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imClose = null;
    target.rcvType = null;

    imCloseView.setOnClickListener(null);
    imCloseView = null;
  }
}
