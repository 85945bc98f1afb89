/*
 * Fills ComplaintHistoryActivity's single list view field by id. unbind clears it again and may be
 * called only once.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.view.ComplaintHistoryView;

public class ComplaintHistoryActivity_ViewBinding implements Unbinder {
  private ComplaintHistoryActivity target;

  public ComplaintHistoryActivity_ViewBinding(ComplaintHistoryActivity target) {
    // Looks the view up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ComplaintHistoryActivity_ViewBinding(ComplaintHistoryActivity target, View source) {
    this.target = target;

    // Fails with the quoted description if the id is missing or the view is not a
    // ComplaintHistoryView.
    target.complaintHistoryView = Utils.findRequiredViewAsType(source, R.id.complaint_history_view, "field 'complaintHistoryView'", ComplaintHistoryView.class);
  }

  @Override
  public void unbind() {
    ComplaintHistoryActivity target = this.target;
    // A second unbind throws IllegalStateException, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.complaintHistoryView = null;
  }
}
