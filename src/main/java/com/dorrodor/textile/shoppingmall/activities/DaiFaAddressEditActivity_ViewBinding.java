/*
 * Sets each @BindView field of DaiFaAddressEditActivity to a view found in a source view by its
 * id, and sets them all back to null in unbind. The one-argument constructor uses the window's
 * decor view as the source. Utils.findRequiredViewAsType checks the view's type, and the field
 * name given to it labels the error when a view is missing.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrodor.textile.shoppingmall.R;

public class DaiFaAddressEditActivity_ViewBinding  implements Unbinder {
  private DaiFaAddressEditActivity target;

  public DaiFaAddressEditActivity_ViewBinding(DaiFaAddressEditActivity target) {
    // Any view in the window can be found because the decor view is the root of the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public DaiFaAddressEditActivity_ViewBinding(DaiFaAddressEditActivity target, View source) {
    this.target = target;

    target.matchingEdit = Utils.findRequiredViewAsType(source, R.id.matching_edit, "field 'matchingEdit'", EditText.class);
    target.matchingBtn = Utils.findRequiredViewAsType(source, R.id.matching_btn, "field 'matchingBtn'", TextView.class);
    target.nameTitle = Utils.findRequiredViewAsType(source, R.id.name_title, "field 'nameTitle'", TextView.class);
    target.nameEdit = Utils.findRequiredViewAsType(source, R.id.name_edit, "field 'nameEdit'", EditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.areaInfo = Utils.findRequiredViewAsType(source, R.id.area_info, "field 'areaInfo'", TextView.class);
    target.addressInfo = Utils.findRequiredViewAsType(source, R.id.address_info, "field 'addressInfo'", EditText.class);
    target.tip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tip'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is read and cleared first, so a second unbind call finds null and throws
    // IllegalStateException instead of clearing fields again.
    DaiFaAddressEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.matchingEdit = null;
    target.matchingBtn = null;
    target.nameTitle = null;
    target.nameEdit = null;
    target.phone = null;
    target.areaInfo = null;
    target.addressInfo = null;
    target.tip = null;
  }
}
