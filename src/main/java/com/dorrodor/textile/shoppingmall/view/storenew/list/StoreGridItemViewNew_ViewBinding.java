/*
 * Looks up the grid cell's three child views by id, assigns them to the target's fields, and nulls
 * those fields in unbind. Each lookup throws if the id is missing or the view is of another type.
 * No listeners are set here, so unbind only clears fields.
 */
package com.dorrodor.textile.shoppingmall.view.storenew.list;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.view.FavoriteButton;
import com.jalrator.android.framework.image.ZImageView;

public class StoreGridItemViewNew_ViewBinding implements Unbinder {
  private StoreGridItemViewNew target;

  @UiThread
  public StoreGridItemViewNew_ViewBinding(StoreGridItemViewNew target) {
    // The one-argument form searches the cell's own view tree.
    this(target, target);
  }

  @UiThread
  public StoreGridItemViewNew_ViewBinding(StoreGridItemViewNew target, View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ZImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.viewFollow = Utils.findRequiredViewAsType(source, R.id.view_follow, "field 'viewFollow'", FavoriteButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreGridItemViewNew target = this.target;
    // The target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvName = null;
    target.viewFollow = null;
  }
}
