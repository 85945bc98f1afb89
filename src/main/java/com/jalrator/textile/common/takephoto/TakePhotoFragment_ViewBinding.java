/*
 * Wires the camera screen's views to a TakePhotoFragment. The constructor looks up five views by
 * id in the source view, stores the shutter button in the fragment's ibShooting field, and routes
 * each view's taps to a fragment method. It keeps its own reference to every view so that unbind
 * can later detach the listeners and drop both the fragment and the views. unbind can run only
 * once per binding.
 */
package com.jalrator.textile.common.takephoto;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrator.textile.common.R;

/**
 * Binds the camera screen: the shutter button, and the cancel, flip-camera, flash and gallery
 * taps. The flip, flash and gallery methods take their view as an ImageView.
 */
public class TakePhotoFragment_ViewBinding implements Unbinder {
  /**
   * unbind clears this field, and a null here marks the binding as already released.
   */
  private TakePhotoFragment target;

  private View view_ib_shooting;

  private View view_iv_cancle;

  private View view_iv_oerturnphotograph;

  private View view_iv_flash;

  private View view_iv_pickphotograph;

  public TakePhotoFragment_ViewBinding(final TakePhotoFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when source has no view with this id. The description string names
    // the field and the method in that error.
    view = Utils.findRequiredView(source, R.id.ib_shooting, "field 'ibShooting' and method 'takePhotograph'");
    target.ibShooting = Utils.castView(view, R.id.ib_shooting, "field 'ibShooting'", ImageButton.class);
    view_ib_shooting = view;
    // The debouncing listener drops clicks that follow each other too closely, so a double tap
    // produces one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.takePhotograph();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cancle, "method 'cancleTake'");
    view_iv_cancle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancleTake();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_oerturnphotograph, "method 'oerturnPhotograph'");
    view_iv_oerturnphotograph = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam casts the clicked view to ImageView for the method's parameter and throws if
        // the view is of another type.
        target.oerturnPhotograph(Utils.castParam(p0, "doClick", 0, "oerturnPhotograph", 0, ImageView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_flash, "method 'setFlash'");
    view_iv_flash = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setFlash(Utils.castParam(p0, "doClick", 0, "setFlash", 0, ImageView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pickphotograph, "method 'pickFromGallery'");
    view_iv_pickphotograph = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pickFromGallery(Utils.castParam(p0, "doClick", 0, "pickFromGallery", 0, ImageView.class));
      }
    });
  }

  @Override
  public void unbind() {
    TakePhotoFragment target = this.target;
    // A second call to unbind ends here and throws instead of clearing everything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibShooting = null;

    // Removing each listener stops later taps from calling into a fragment that no longer holds
    // its views.
    view_ib_shooting.setOnClickListener(null);
    view_ib_shooting = null;
    view_iv_cancle.setOnClickListener(null);
    view_iv_cancle = null;
    view_iv_oerturnphotograph.setOnClickListener(null);
    view_iv_oerturnphotograph = null;
    view_iv_flash.setOnClickListener(null);
    view_iv_flash = null;
    view_iv_pickphotograph.setOnClickListener(null);
    view_iv_pickphotograph = null;
  }
}
