/*
 * Finds the icon, name and follow-button views of a StoreGridItemView by resource id and assigns
 * them to its fields, then nulls them on unbind. Each view must exist with the stated type, or the
 * lookup fails with a message naming the field.
 */
package com.dorrodor.textile.shoppingmall.view.store.list;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.view.FavoriteButton;
import com.jalrator.android.framework.image.ZImageView;

public class StoreGridItemView_ViewBinding implements Unbinder {
  private StoreGridItemView target;

  @UiThread
  public StoreGridItemView_ViewBinding(StoreGridItemView target) {
    // The target itself is the search root, which fits a view that inflates its layout into
    // itself.
    this(target, target);
  }

  @UiThread
  public StoreGridItemView_ViewBinding(StoreGridItemView target, View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ZImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.viewFollow = Utils.findRequiredViewAsType(source, R.id.view_follow, "field 'viewFollow'", FavoriteButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreGridItemView target = this.target;
    // Because target is nulled right after this check, a repeated unbind throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvName = null;
    target.viewFollow = null;
  }
}
