/*
 * ButterKnife binding that looks up the fragment's NewProductListView in the inflated layout when
 * constructed and nulls the field again in unbind. A second unbind finds the target cleared and
 * throws.
 */
package com.dorrodor.textile.shoppingmall.view.newproduct;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrodor.textile.shoppingmall.R;

/**
 * Fills the annotated field of NewProductFragment from its inflated layout.
 */
public class NewProductFragment_ViewBinding implements Unbinder {
  private NewProductFragment target;

  public NewProductFragment_ViewBinding(NewProductFragment target, View source) {
    this.target = target;

    // Throws if the layout has no rvGoodsList view or if that view is not a NewProductListView.
    target.rvGoodsList = Utils.findRequiredViewAsType(source, R.id.rvGoodsList, "field 'rvGoodsList'", NewProductListView.class);
  }

  @Override
  public void unbind() {
    NewProductFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvGoodsList = null;
  }
}
