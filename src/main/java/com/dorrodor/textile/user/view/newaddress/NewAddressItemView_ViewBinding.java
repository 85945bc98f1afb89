/*
 * Connects NewAddressItemView's annotated fields and its click handler to the views of its
 * inflated layout, and undoes that connection on unbind. The constructor looks up each id in
 * source, casts the view to the field's type and stores it in the target. Six clickable views get
 * a debouncing listener that forwards to onViewClicked. References to those clickable views are
 * kept here so that unbind can remove their listeners after clearing the target's fields.
 */
package com.dorrodor.textile.user.view.newaddress;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrodor.textile.user.R;

public class NewAddressItemView_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind runs; it also marks whether unbinding has already happened.
   */
  private NewAddressItemView target;

  private View viewCtSelectAddress;

  private View viewCbSetDefaultAddress;

  private View viewTvSetDefaultAddress;

  /**
   * tv_del_address, tv_edit_address and rl_address_content have no field in the target, so these
   * references exist only for unbind to detach their listeners.
   */
  private View viewTvDelAddress;

  private View viewTvEditAddress;

  private View viewRlAddressContent;

  public NewAddressItemView_ViewBinding(NewAddressItemView target) {
    // The target itself is the root that is searched, because the item view inflates its layout
    // into itself.
    this(target, target);
  }

  public NewAddressItemView_ViewBinding(final NewAddressItemView target, View source) {
    this.target = target;

    // Each required lookup throws, naming the field, when the id is missing from source, so a
    // layout lacking any of these ids fails during construction.
    target.ivAddressIcon = Utils.findRequiredViewAsType(source, R.id.iv_address_icon, "field 'ivAddressIcon'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ct_select_address, "field 'ctSelectAddress' and method 'onViewClicked'");
    target.ctSelectAddress = Utils.castView(view, R.id.ct_select_address, "field 'ctSelectAddress'", CheckedTextView.class);
    viewCtSelectAddress = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvDefaultTip = Utils.findRequiredViewAsType(source, R.id.tv_default_tip, "field 'tvDefaultTip'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cb_set_default_address, "field 'cbSetDefaultAddress' and method 'onViewClicked'");
    target.cbSetDefaultAddress = Utils.castView(view, R.id.cb_set_default_address, "field 'cbSetDefaultAddress'", CheckedTextView.class);
    viewCbSetDefaultAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlEdit = Utils.findRequiredViewAsType(source, R.id.rl_edit, "field 'rlEdit'", RelativeLayout.class);
    // Looked up without a cast because the target declares this field as a plain View.
    target.dividerEdit = Utils.findRequiredView(source, R.id.divider_edit, "field 'dividerEdit'");
    view = Utils.findRequiredView(source, R.id.tv_set_default_address, "field 'tvSetDefaultAddress' and method 'onViewClicked'");
    target.tvSetDefaultAddress = Utils.castView(view, R.id.tv_set_default_address, "field 'tvSetDefaultAddress'", TextView.class);
    viewTvSetDefaultAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view is bound for clicks only: no target field is set, just the listener.
    view = Utils.findRequiredView(source, R.id.tv_del_address, "method 'onViewClicked'");
    viewTvDelAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit_address, "method 'onViewClicked'");
    viewTvEditAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_address_content, "method 'onViewClicked'");
    viewRlAddressContent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewAddressItemView target = this.target;
    // A second unbind fails here instead of touching references that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the item view's fields are null, so calling bind or setType on it would throw
    // NullPointerException.
    target.ivAddressIcon = null;
    target.ctSelectAddress = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvDefaultTip = null;
    target.tvAddress = null;
    target.cbSetDefaultAddress = null;
    target.rlEdit = null;
    target.dividerEdit = null;
    target.tvSetDefaultAddress = null;

    // Listeners are removed before the references are dropped, so these views no longer call into
    // the target.
    viewCtSelectAddress.setOnClickListener(null);
    viewCtSelectAddress = null;
    viewCbSetDefaultAddress.setOnClickListener(null);
    viewCbSetDefaultAddress = null;
    viewTvSetDefaultAddress.setOnClickListener(null);
    viewTvSetDefaultAddress = null;
    viewTvDelAddress.setOnClickListener(null);
    viewTvDelAddress = null;
    viewTvEditAddress.setOnClickListener(null);
    viewTvEditAddress = null;
    viewRlAddressContent.setOnClickListener(null);
    viewRlAddressContent = null;
  }
}
