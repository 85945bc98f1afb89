/*
 * Connects GoodsCategoryViewNew to its layout. It looks up three fields by id in the source view
 * and attaches debounced click listeners to the picture button and the search tip, both forwarding
 * to onViewClicked. unbind undoes this once, clearing the fields and listeners; a second call
 * throws IllegalStateException.
 */
package com.dorrodor.textile.shoppingmall.view.goods.categorynew;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrodor.textile.shoppingmall.R;

public class GoodsCategoryViewNew_ViewBinding implements Unbinder {
  private GoodsCategoryViewNew target;

  /**
   * Kept so unbind can detach the click listener.
   */
  private View viewIvPic;

  private View viewSearchTip;

  public GoodsCategoryViewNew_ViewBinding(GoodsCategoryViewNew target) {
    // The target view itself is used as the root that ids are searched in.
    this(target, target);
  }

  public GoodsCategoryViewNew_ViewBinding(final GoodsCategoryViewNew target, View source) {
    this.target = target;

    target.viewCategory = Utils.findRequiredViewAsType(source, R.id.view_category, "field 'viewCategory'", GoodsCategoryMainViewNew.class);
    target.vOffset = Utils.findRequiredView(source, R.id.view_offset, "field 'vOffset'");
    target.tvCursite = Utils.findRequiredViewAsType(source, R.id.tv_cursite, "field 'tvCursite'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_pic, "method 'onViewClicked'");
    viewIvPic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_search_tip, "method 'onViewClicked'");
    viewSearchTip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    GoodsCategoryViewNew target = this.target;
    // A null target means unbind already ran, so repeated calls fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewCategory = null;
    target.vOffset = null;
    target.tvCursite = null;

    // Detaching the listeners drops their references to the target.
    viewIvPic.setOnClickListener(null);
    viewIvPic = null;
    viewSearchTip.setOnClickListener(null);
    viewSearchTip = null;
  }
}
