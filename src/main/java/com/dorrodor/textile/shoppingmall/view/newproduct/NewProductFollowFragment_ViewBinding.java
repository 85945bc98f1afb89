/*
 * ButterKnife binding that looks up the fragment's FollowStoreListView in the inflated layout when
 * constructed and nulls the field again in unbind. A second unbind finds the target cleared and
 * throws.
 */
package com.dorrodor.textile.shoppingmall.view.newproduct;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrodor.textile.shoppingmall.R;

/**
 * Fills the annotated field of NewProductFollowFragment from its inflated layout.
 */
public class NewProductFollowFragment_ViewBinding implements Unbinder {
  private NewProductFollowFragment target;

  public NewProductFollowFragment_ViewBinding(NewProductFollowFragment target, View source) {
    this.target = target;

    // Throws if the layout has no m_recycler view or if that view is not a FollowStoreListView.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.m_recycler, "field 'mRecycler'", FollowStoreListView.class);
  }

  @Override
  public void unbind() {
    NewProductFollowFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
  }
}
