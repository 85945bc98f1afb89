/*
 * Binds a GoodsListOrderBar2 to its child views through ButterKnife's Utils: each required view is
 * looked up by id in the source view and stored in a field of the target. The overall, sales, new
 * and price sort buttons also get a debouncing click listener that forwards the clicked view to
 * target.onViewClicked. Those four views are also kept here so that unbind can detach their
 * listeners. unbind clears the target's fields and may run only once.
 */
package com.dorrodor.textile.shoppingmall.view.newproduct;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.ScrollTabLayout;
import com.dorrodor.textile.shoppingmall.R;
import com.jalrator.textile.common.ui.SortButton;

public class GoodsListOrderBar2_ViewBinding implements Unbinder {
  private GoodsListOrderBar2 target;

  private View overallView;

  private View salesView;

  private View newView;

  private View priceView;

  /**
   * With no separate source view, the target itself is the root that is searched for every id.
   */
  public GoodsListOrderBar2_ViewBinding(GoodsListOrderBar2 target) {
    this(target, target);
  }

  public GoodsListOrderBar2_ViewBinding(final GoodsListOrderBar2 target, View source) {
    this.target = target;

    View view;
    target.sortButtonFilter = Utils.findRequiredViewAsType(source, R.id.sort_button_filter, "field 'sortButtonFilter'", SortButton.class);
    // findRequiredView fails when the id is missing from the source, and the description string is
    // used in that error message.
    view = Utils.findRequiredView(source, R.id.sort_button_overall, "field 'sortButtonOverall' and method 'onViewClicked'");
    target.sortButtonOverall = Utils.castView(view, R.id.sort_button_overall, "field 'sortButtonOverall'", SortButton.class);
    // Kept here because unbind nulls target.sortButtonOverall before it detaches the listener.
    overallView = view;
    // Clicks that come too soon after another are dropped by DebouncingOnClickListener before
    // doClick runs. The filter button above gets no listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sort_button_sales, "field 'sortButtonSales' and method 'onViewClicked'");
    target.sortButtonSales = Utils.castView(view, R.id.sort_button_sales, "field 'sortButtonSales'", SortButton.class);
    salesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sort_button_new, "field 'sortButtonNew' and method 'onViewClicked'");
    target.sortButtonNew = Utils.castView(view, R.id.sort_button_new, "field 'sortButtonNew'", SortButton.class);
    newView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sort_button_price, "field 'sortButtonPrice' and method 'onViewClicked'");
    target.sortButtonPrice = Utils.castView(view, R.id.sort_button_price, "field 'sortButtonPrice'", SortButton.class);
    priceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The tab layout is bound as a field only, with no click handler.
    target.mTable = Utils.findRequiredViewAsType(source, R.id.mTable, "field 'mTable'", ScrollTabLayout.class);
  }

  @Override
  public void unbind() {
    GoodsListOrderBar2 target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sortButtonFilter = null;
    target.sortButtonOverall = null;
    target.sortButtonSales = null;
    target.sortButtonNew = null;
    target.sortButtonPrice = null;
    target.mTable = null;

    // The listeners are removed through the kept views, because the target fields were already
    // cleared above.
    overallView.setOnClickListener(null);
    overallView = null;
    salesView.setOnClickListener(null);
    salesView = null;
    newView.setOnClickListener(null);
    newView = null;
    priceView.setOnClickListener(null);
    priceView = null;
  }
}
