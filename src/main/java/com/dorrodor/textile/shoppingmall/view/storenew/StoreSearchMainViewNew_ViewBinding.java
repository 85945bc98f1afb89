/*
 * Binds the three child views of StoreSearchMainViewNew by id and clears them on unbind. The
 * one-argument constructor uses the view itself as the root for the lookups. Each lookup fails at
 * bind time if the id is missing or the view has the wrong type.
 */
package com.dorrodor.textile.shoppingmall.view.storenew;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.view.storenew.list.StoreFilterBarNew;
import com.dorrodor.textile.shoppingmall.view.storenew.list.StoreListViewNew;

public class StoreSearchMainViewNew_ViewBinding implements Unbinder {
  private StoreSearchMainViewNew target;

  public StoreSearchMainViewNew_ViewBinding(StoreSearchMainViewNew target) {
    // The target is also the source, since it holds its own inflated layout.
    this(target, target);
  }

  public StoreSearchMainViewNew_ViewBinding(StoreSearchMainViewNew target, View source) {
    this.target = target;

    target.rvStoreList = Utils.findRequiredViewAsType(source, R.id.rv_store_list, "field 'rvStoreList'", StoreListViewNew.class);
    target.filterBar = Utils.findRequiredViewAsType(source, R.id.grid_filter, "field 'filterBar'", StoreFilterBarNew.class);
    target.tvCursite = Utils.findRequiredViewAsType(source, R.id.tv_cursite, "field 'tvCursite'", TextView.class);
  }

  @Override
  public void unbind() {
    StoreSearchMainViewNew target = this.target;
    // Unbind works once: target is set to null first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvStoreList = null;
    target.filterBar = null;
    target.tvCursite = null;
  }
}
