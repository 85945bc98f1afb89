/*
 * Binds the views of a StoreDetailActivity layout to the activity's fields with ButterKnife and
 * sends taps on three icons to onViewClicked and taps on the search row to onSearchViewClick. The
 * constructor finds each view by id under the source view, assigns the typed ones to the target
 * and keeps each clickable view in a private field. unbind can then detach the listeners later.
 * unbind may run only once; it nulls the target's fields and removes every listener it set.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.view.store.detail.StoreDetailView;

public class StoreDetailActivity_ViewBinding implements Unbinder {
  private StoreDetailActivity target;

  /**
   * These four fields keep the clicked views so unbind can still remove their listeners after the
   * target's fields are nulled; rl_search has no target field, so viewSearch is its only reference
   * here.
   */
  private View viewLeftIcon;

  private View viewRightIcon;

  private View viewCategory;

  private View viewSearch;

  /**
   * The window's decor view is the lookup root, so every id must exist in the activity's content;
   * a required id that is missing makes the lookup throw.
   */
  public StoreDetailActivity_ViewBinding(StoreDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StoreDetailActivity_ViewBinding(final StoreDetailActivity target, View source) {
    this.target = target;

    View view;
    target.storeDetailView = Utils.findRequiredViewAsType(source, R.id.store_detail_view, "field 'storeDetailView'", StoreDetailView.class);
    target.vBg = Utils.findRequiredView(source, R.id.v_bg, "field 'vBg'");
    // One found view serves both the field and the click listener, and castView checks that it is
    // an ImageView. DebouncingOnClickListener ignores repeated clicks until the current one has
    // been handled.
    view = Utils.findRequiredView(source, R.id.left_icon, "field 'leftIcon' and method 'onViewClicked'");
    target.leftIcon = Utils.castView(view, R.id.left_icon, "field 'leftIcon'", ImageView.class);
    viewLeftIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed along because it is the only way the shared handler can tell
        // which of the three icons was tapped.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_icon, "field 'rightIcon' and method 'onViewClicked'");
    target.rightIcon = Utils.castView(view, R.id.right_icon, "field 'rightIcon'", ImageView.class);
    viewRightIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'searchLayout'", LinearLayout.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    view = Utils.findRequiredView(source, R.id.iv_category, "field 'ivCategory' and method 'onViewClicked'");
    target.ivCategory = Utils.castView(view, R.id.iv_category, "field 'ivCategory'", ImageView.class);
    viewCategory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    // rl_search is looked up only for its click; nothing on the target is assigned.
    view = Utils.findRequiredView(source, R.id.rl_search, "method 'onSearchViewClick'");
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSearchViewClick();
      }
    });
  }

  @Override
  public void unbind() {
    StoreDetailActivity target = this.target;
    // A second call throws here instead of dereferencing view fields that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.storeDetailView = null;
    target.vBg = null;
    target.leftIcon = null;
    target.rightIcon = null;
    target.searchLayout = null;
    target.line = null;
    target.ivCategory = null;
    target.editSearch = null;

    // Removing the listeners drops the anonymous listeners, each of which holds a reference to
    // target.
    viewLeftIcon.setOnClickListener(null);
    viewLeftIcon = null;
    viewRightIcon.setOnClickListener(null);
    viewRightIcon = null;
    viewCategory.setOnClickListener(null);
    viewCategory = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
  }
}
