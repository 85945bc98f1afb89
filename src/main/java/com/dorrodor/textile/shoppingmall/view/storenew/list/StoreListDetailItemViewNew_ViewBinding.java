/*
 * Looks up each annotated view of a StoreListDetailItemViewNew by id and stores it in the matching
 * field, then clears those fields again on unbind. The one-argument constructor uses the item view
 * itself as the lookup root. Each lookup is required and checks the view's type, with the field
 * name passed for the error message when a view is missing or of the wrong type. unbind works
 * once: it clears the saved target first and throws IllegalStateException on a second call.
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
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;

public class StoreListDetailItemViewNew_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; null means the bindings were already cleared.
   */
  private StoreListDetailItemViewNew target;

  public StoreListDetailItemViewNew_ViewBinding(StoreListDetailItemViewNew target) {
    this(target, target);
  }

  public StoreListDetailItemViewNew_ViewBinding(StoreListDetailItemViewNew target, View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ZImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivPhone = Utils.findRequiredViewAsType(source, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
    target.tvSalesVolume = Utils.findRequiredViewAsType(source, R.id.tv_sales_volume, "field 'tvSalesVolume'", TextView.class);
    target.viewFollow = Utils.findRequiredViewAsType(source, R.id.view_follow, "field 'viewFollow'", FavoriteButton.class);
    target.tvZy = Utils.findRequiredViewAsType(source, R.id.tv_zy, "field 'tvZy'", TextView.class);
    target.rcvRecommend = Utils.findRequiredViewAsType(source, R.id.rcv_recommend, "field 'rcvRecommend'", ZRecyclerView.class);
  }

  @Override
  public void unbind() {
    StoreListDetailItemViewNew target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvName = null;
    target.ivPhone = null;
    target.tvSalesVolume = null;
    target.viewFollow = null;
    target.tvZy = null;
    target.rcvRecommend = null;
  }
}
