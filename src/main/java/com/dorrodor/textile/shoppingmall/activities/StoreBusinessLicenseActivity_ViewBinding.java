/*
 * Connects StoreBusinessLicenseActivity's image and save views to its fields and sends clicks on
 * both to its onViewClicked, which dispatches by view id. The lookups throw when either id is
 * missing or has the wrong type. unbind nulls the fields and removes both listeners, and it throws
 * if called again.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrodor.textile.shoppingmall.R;
import com.jalrator.android.framework.image.ZImageView;

public class StoreBusinessLicenseActivity_ViewBinding implements Unbinder {
  private StoreBusinessLicenseActivity target;

  /**
   * These are held only so unbind can detach the listeners.
   */
  private View ivImageView;
  private View tvSaveView;

  public StoreBusinessLicenseActivity_ViewBinding(StoreBusinessLicenseActivity target) {
    // The decor view must already contain the inflated layout, so this has to run after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public StoreBusinessLicenseActivity_ViewBinding(final StoreBusinessLicenseActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_image, "field 'ivImage' and method 'onViewClicked'");
    target.ivImage = Utils.castView(view, R.id.iv_image, "field 'ivImage'", ZImageView.class);
    ivImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StoreBusinessLicenseActivity target = this.target;
    // A second unbind fails here, before the already-cleared listener fields are touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.tvSave = null;

    ivImageView.setOnClickListener(null);
    ivImageView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
