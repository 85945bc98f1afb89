/*
 * Binds GridMenuView's child views to its fields and connects four of them to a shared click
 * handler, using Butterknife's Unbinder pattern. The constructor looks up each view by id in the
 * source hierarchy. It then assigns the view to the target's field and, for clickable views,
 * attaches a debounced listener that forwards to target.onViewClicked. unbind reverses this by
 * clearing the fields and the listeners, and it may be called only once.
 */
package com.dorrodor.textile.user.view.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrodor.textile.user.R;
import com.jalrator.textile.common.ui.SimpleGridView;

public class GridMenuView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the binding as cleared so that a second unbind can be
   * detected.
   */
  private GridMenuView target;

  /**
   * The clickable views are kept separately from the target's fields so that unbind can still
   * remove their listeners after those fields have been nulled.
   */
  private View tvOpenAccountView;

  private View tvUpCompanyAccountView;

  private View titleLayoutView;

  private View tvRightTitleView;

  public GridMenuView_ViewBinding(GridMenuView target) {
    // GridMenuView is itself the root of the hierarchy, so it serves as both the object that
    // receives the fields and the view that is searched.
    this(target, target);
  }

  public GridMenuView_ViewBinding(final GridMenuView target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at bind time if the id is missing or the view has the wrong type,
    // and the quoted description identifies the field in that error.
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.viewGrid = Utils.findRequiredViewAsType(source, R.id.view_grid, "field 'viewGrid'", SimpleGridView.class);
    // The view is found once and then cast, so the same instance both fills the field and gets the
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_open_account, "field 'tvOpenAccount' and method 'onViewClicked'");
    target.tvOpenAccount = Utils.castView(view, R.id.tv_open_account, "field 'tvOpenAccount'", TextView.class);
    tvOpenAccountView = view;
    // All four clickable views forward to the single onViewClicked, which must tell them apart by
    // the id of v. The debouncing listener suppresses rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_up_company_account, "field 'tvUpCompanyAccount' and method 'onViewClicked'");
    target.tvUpCompanyAccount = Utils.castView(view, R.id.tv_up_company_account, "field 'tvUpCompanyAccount'", TextView.class);
    tvUpCompanyAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_layout, "field 'titleLayout' and method 'onViewClicked'");
    target.titleLayout = Utils.castView(view, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    titleLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right_title, "field 'tvRightTitle' and method 'onViewClicked'");
    target.tvRightTitle = Utils.castView(view, R.id.tv_right_title, "field 'tvRightTitle'", TextView.class);
    tvRightTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivMineBalance = Utils.findRequiredViewAsType(source, R.id.iv_mine_balance, "field 'ivMineBalance'", ImageView.class);
  }

  @Override
  public void unbind() {
    GridMenuView target = this.target;
    // A second unbind on the same instance throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The target's fields are cleared so that the view no longer holds onto these children after
    // unbinding.
    target.tvSubTitle = null;
    target.title = null;
    target.viewGrid = null;
    target.tvOpenAccount = null;
    target.tvUpCompanyAccount = null;
    target.titleLayout = null;
    target.tvRightTitle = null;
    target.ivMineBalance = null;

    // Removing each listener drops the anonymous class's reference to target, so the children no
    // longer keep the menu view reachable.
    tvOpenAccountView.setOnClickListener(null);
    tvOpenAccountView = null;
    tvUpCompanyAccountView.setOnClickListener(null);
    tvUpCompanyAccountView = null;
    titleLayoutView.setOnClickListener(null);
    titleLayoutView = null;
    tvRightTitleView.setOnClickListener(null);
    tvRightTitleView = null;
  }
}
