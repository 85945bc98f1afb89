/*
 * Binds FabricHomeActivity's two view fields and routes clicks on the scan, back and search icons
 * to its onViewClicked. Each clickable view is kept in its own field so unbind can detach its
 * listener later. Clicks go through ButterKnife's DebouncingOnClickListener, which ignores a
 * repeat click that arrives before the previous one has been handled.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.view.fabric.FabricHomeView;
import com.jalrator.textile.common.ui.EditTextWithDelete;

public class FabricHomeActivity_ViewBinding implements Unbinder {
  private FabricHomeActivity target;

  private View viewScanning;

  private View viewBack;

  private View viewSearch;

  public FabricHomeActivity_ViewBinding(FabricHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the three anonymous listeners capture it; they forward to it even
   * after this.target is cleared.
   */
  public FabricHomeActivity_ViewBinding(final FabricHomeActivity target, View source) {
    this.target = target;

    View view;
    target.viewHome = Utils.findRequiredViewAsType(source, R.id.view_home, "field 'viewHome'", FabricHomeView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditTextWithDelete.class);
    view = Utils.findRequiredView(source, R.id.iv_scanning, "method 'onViewClicked'");
    viewScanning = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    FabricHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewHome = null;
    target.etSearch = null;

    // Listeners are detached before the references are dropped, so the views no longer hold
    // callbacks into the activity.
    viewScanning.setOnClickListener(null);
    viewScanning = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
  }
}
