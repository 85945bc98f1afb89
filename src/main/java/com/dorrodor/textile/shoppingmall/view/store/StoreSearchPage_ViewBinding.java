/*
 * Assigns StoreSearchPage's view fields and click handlers. The back and layout-toggle buttons
 * both call onViewClicked, and the search icon calls onSearchViewClick. unbind clears the fields
 * and the listeners.
 */
package com.dorrodor.textile.shoppingmall.view.store;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrodor.textile.shoppingmall.R;

public class StoreSearchPage_ViewBinding implements Unbinder {
  private StoreSearchPage target;

  /**
   * Holds the clicked views so unbind can remove their listeners; the search icon has no field on
   * the page.
   */
  private View viewBack;
  private View viewShowType;
  private View viewSearch;

  public StoreSearchPage_ViewBinding(StoreSearchPage target) {
    this(target, target);
  }

  public StoreSearchPage_ViewBinding(final StoreSearchPage target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewBack = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding the click to the page.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_show_type, "field 'ivShowType' and method 'onViewClicked'");
    target.ivShowType = Utils.castView(view, R.id.iv_show_type, "field 'ivShowType'", ImageView.class);
    viewShowType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    target.mainView = Utils.findRequiredViewAsType(source, R.id.main_view, "field 'mainView'", StoreSearchMainView.class);
    // Found as a plain View without a cast, since the field is typed View.
    target.vOffset = Utils.findRequiredView(source, R.id.view_offset, "field 'vOffset'");
    // Only a click handler is attached here; no page field receives this view.
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onSearchViewClick'");
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchViewClick();
      }
    });
  }

  @Override
  public void unbind() {
    StoreSearchPage target = this.target;
    // A second unbind throws because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivShowType = null;
    target.editSearch = null;
    target.mainView = null;
    target.vOffset = null;

    // Removing the listeners stops clicks from reaching the unbound page.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewShowType.setOnClickListener(null);
    viewShowType = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
  }
}
