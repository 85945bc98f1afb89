/*
 * Wires ArticleListActivity's views to its fields and to its click handler. The constructor finds
 * each view by id under a root view and casts it into the matching field. It also sets debouncing
 * click listeners, all of which call onViewClicked. unbind reverses this and may run only once.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.view.article.ArticleListView;
import com.jalrator.textile.common.ui.search.SearchKeyView;

public class ArticleListActivity_ViewBinding implements Unbinder {
  private ArticleListActivity target;

  private View tvTipView;
  private View tvCancelView;
  private View ivSearchView;

  public ArticleListActivity_ViewBinding(ArticleListActivity target) {
    // When only the activity is given, the window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  public ArticleListActivity_ViewBinding(final ArticleListActivity target, View source) {
    this.target = target;

    View view;
    // tv_tip is both a field and a click target. The view is kept in tvTipView so that unbind can
    // clear its listener.
    view = Utils.findRequiredView(source, R.id.tv_tip, "field 'tvTip' and method 'onViewClicked'");
    target.tvTip = Utils.castView(view, R.id.tv_tip, "field 'tvTip'", TextView.class);
    tvTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.dataView = Utils.findRequiredViewAsType(source, R.id.data_view, "field 'dataView'", ArticleListView.class);
    target.viewSearchKey = Utils.findRequiredViewAsType(source, R.id.view_search_key, "field 'viewSearchKey'", SearchKeyView.class);
    target.etKeyword = Utils.findRequiredViewAsType(source, R.id.et_keyword, "field 'etKeyword'", EditText.class);
    // tv_cancel and iv_search are click targets only, with no field on the activity. They are kept
    // here just for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ArticleListActivity target = this.target;
    // A second call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTip = null;
    target.dataView = null;
    target.viewSearchKey = null;
    target.etKeyword = null;

    // The listeners are removed so that these views no longer call back into the released
    // activity.
    tvTipView.setOnClickListener(null);
    tvTipView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
  }
}
