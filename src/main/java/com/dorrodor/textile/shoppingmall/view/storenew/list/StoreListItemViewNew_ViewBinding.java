/*
 * Looks up each annotated view of a StoreListItemViewNew by id and stores it in the matching
 * field, then nulls those fields on unbind. With one argument the item view itself is the lookup
 * root. Each lookup is required and type-checked, and the field name is passed for the error
 * raised when a view is missing or has the wrong type. A second unbind throws
 * IllegalStateException, since the first clears the saved target.
 */
package com.dorrodor.textile.shoppingmall.view.storenew.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.view.FavoriteButton;
import com.jalrator.android.framework.image.ZImageView;

public class StoreListItemViewNew_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private StoreListItemViewNew target;

  public StoreListItemViewNew_ViewBinding(StoreListItemViewNew target) {
    this(target, target);
  }

  public StoreListItemViewNew_ViewBinding(StoreListItemViewNew target, View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ZImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivPhone = Utils.findRequiredViewAsType(source, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
    target.tvSalesVolume = Utils.findRequiredViewAsType(source, R.id.tv_sales_volume, "field 'tvSalesVolume'", TextView.class);
    target.viewFollow = Utils.findRequiredViewAsType(source, R.id.view_follow, "field 'viewFollow'", FavoriteButton.class);
    target.tvZy = Utils.findRequiredViewAsType(source, R.id.tv_zy, "field 'tvZy'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
  }

  @Override
  public void unbind() {
    StoreListItemViewNew target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvName = null;
    target.ivPhone = null;
    target.tvSalesVolume = null;
    target.viewFollow = null;
    target.tvZy = null;
    target.tvAddress = null;
  }
}
