/*
 * Binds SpecialListActivity's single list field from the lv_special id and clears it again in
 * unbind. Calling unbind a second time throws because the stored target is already null.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.view.shop.SpecialListView;

public class SpecialListActivity_ViewBinding implements Unbinder {
  private SpecialListActivity target;

  public SpecialListActivity_ViewBinding(SpecialListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SpecialListActivity_ViewBinding(SpecialListActivity target, View source) {
    this.target = target;

    // Throws if lv_special is absent or is not a SpecialListView.
    target.lvSpecial = Utils.findRequiredViewAsType(source, R.id.lv_special, "field 'lvSpecial'", SpecialListView.class);
  }

  @Override
  public void unbind() {
    SpecialListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvSpecial = null;
  }
}
