/*
 * Wires GoodsReturnedActivity's fields to views under a root view and sends clicks on the
 * search-type, search and back views to target.onViewClicked. The constructor looks up each
 * required view and keeps the three clicked views. unbind clears every target field and detaches
 * those listeners, and it can run only once.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.view.goods.GoodsReturnedListView;

public class GoodsReturnedActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a second unbind then throws.
   */
  private GoodsReturnedActivity target;

  /**
   * The clicked views are kept only so unbind can remove their listeners.
   */
  private View view_iv_back;

  private View view_tv_search_type;

  private View view_iv_search;

  public GoodsReturnedActivity_ViewBinding(GoodsReturnedActivity target) {
    // Searches from the window's decor view, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public GoodsReturnedActivity_ViewBinding(final GoodsReturnedActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups fail at bind time if the layout lacks the id or it has another type.
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search_type, "field 'tvSearchType' and method 'onViewClicked'");
    target.tvSearchType = Utils.castView(view, R.id.tv_search_type, "field 'tvSearchType'", TextView.class);
    view_tv_search_type = view;
    // The debouncing listener drops a tap that follows another too quickly, so a double tap does
    // not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    view_iv_search = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view_iv_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.goodsReturnedListView = Utils.findRequiredViewAsType(source, R.id.goods_returned_list_view, "field 'goodsReturnedListView'", GoodsReturnedListView.class);
  }

  @Override
  public void unbind() {
    GoodsReturnedActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llSearch = null;
    target.etSearch = null;
    target.tvSearchType = null;
    target.ivSearch = null;
    target.ivBack = null;
    target.goodsReturnedListView = null;

    // Listeners are detached before the references are dropped, so the views no longer call into
    // the activity.
    view_tv_search_type.setOnClickListener(null);
    view_tv_search_type = null;
    view_iv_search.setOnClickListener(null);
    view_iv_search = null;
    view_iv_back.setOnClickListener(null);
    view_iv_back = null;
  }
}
