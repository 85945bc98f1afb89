/*
 * Finds the five views of DownloadPrintActivity by id, assigns them to its fields, and nulls them
 * on unbind. Each lookup is required and checks the view type, so a missing id or a mismatched
 * type throws while binding.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrodor.textile.shoppingmall.R;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;

public class DownloadPrintActivity_ViewBinding implements Unbinder {
  private DownloadPrintActivity target;

  public DownloadPrintActivity_ViewBinding(DownloadPrintActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public DownloadPrintActivity_ViewBinding(DownloadPrintActivity target, View source) {
    this.target = target;

    // The id tv_out is bound to an ImageView field, so that view in the layout must be an
    // ImageView.
    target.ivOut = Utils.findRequiredViewAsType(source, R.id.tv_out, "field 'ivOut'", ImageView.class);
    target.ctvCheckAll = Utils.findRequiredViewAsType(source, R.id.ctv_check_all, "field 'ctvCheckAll'", TextView.class);
    target.zrecyList = Utils.findRequiredViewAsType(source, R.id.zrecy_list, "field 'zrecyList'", ZRecyclerView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvDowload = Utils.findRequiredViewAsType(source, R.id.tv_dowload, "field 'tvDowload'", TextView.class);
  }

  @Override
  public void unbind() {
    DownloadPrintActivity target = this.target;
    // Throws on a second unbind, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivOut = null;
    target.ctvCheckAll = null;
    target.zrecyList = null;
    target.tvNum = null;
    target.tvDowload = null;
  }
}
