/*
 * Connects AddressItemView's annotated fields and its click handler to the inflated layout, and
 * can undo that connection. The constructor finds the name, phone and address text views and the
 * switch by id and stores them on the target. It gives the switch, delete and edit views click
 * listeners that all forward to onViewClicked. It keeps its own references to those three
 * clickable views, so unbind can remove their listeners and clear the target's fields.
 */
package com.dorrodor.textile.user.view.address;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrodor.textile.user.R;
import com.jalrator.android.framework.ui.widget.SwitchView;

public class AddressItemView_ViewBinding implements Unbinder {
  private AddressItemView target;

  private View switchViewRef;
  private View delAddressView;
  private View editAddressView;

  public AddressItemView_ViewBinding(AddressItemView target) {
    // Uses the target as both the owner and the view tree to search, which fits a view that
    // inflates its layout into itself.
    this(target, target);
  }

  public AddressItemView_ViewBinding(final AddressItemView target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // findRequiredView fails when the id is absent, so the layout must contain every id looked up
    // here.
    View view = Utils.findRequiredView(source, R.id.switchview, "field 'switchView' and method 'onViewClicked'");
    target.switchView = Utils.castView(view, R.id.switchview, "field 'switchView'", SwitchView.class);
    switchViewRef = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a double
    // tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_del_address, "method 'onViewClicked'");
    delAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit_address, "method 'onViewClicked'");
    editAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddressItemView target = this.target;
    // Calling unbind a second time throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.switchView = null;

    switchViewRef.setOnClickListener(null);
    switchViewRef = null;
    delAddressView.setOnClickListener(null);
    delAddressView = null;
    editAddressView.setOnClickListener(null);
    editAddressView = null;
  }
}
