/*
 * Binds the ten views that OrderAddressEditActivity uses into its fields by id, and clears them
 * again on unbind. Each lookup is required: a missing view or a wrong type throws during
 * construction, naming the field in the message. The one-argument constructor searches from the
 * window's decor view, so it must run after the content view is set.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrodor.textile.shoppingmall.R;

public class OrderAddressEditActivity_ViewBinding implements Unbinder {
    private OrderAddressEditActivity target;

    public OrderAddressEditActivity_ViewBinding(OrderAddressEditActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public OrderAddressEditActivity_ViewBinding(OrderAddressEditActivity target, View source) {
        this.target = target;

        target.matchingEdit = Utils.findRequiredViewAsType(source, R.id.matching_edit, "field 'matchingEdit'", EditText.class);
        target.matchingBtn = Utils.findRequiredViewAsType(source, R.id.matching_btn, "field 'matchingBtn'", TextView.class);
        target.nameTitle = Utils.findRequiredViewAsType(source, R.id.name_title, "field 'nameTitle'", TextView.class);
        target.nameEdit = Utils.findRequiredViewAsType(source, R.id.name_edit, "field 'nameEdit'", EditText.class);
        target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
        target.areaInfo = Utils.findRequiredViewAsType(source, R.id.area_info, "field 'areaInfo'", TextView.class);
        target.addressInfo = Utils.findRequiredViewAsType(source, R.id.address_info, "field 'addressInfo'", EditText.class);
        target.tip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tip'", TextView.class);
        target.ivSelAddress = Utils.findRequiredViewAsType(source, R.id.iv_sel_address, "field 'ivSelAddress'", ImageView.class);
        target.groupAuto = Utils.findRequiredViewAsType(source, R.id.group_auto, "field 'groupAuto'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Unbinding twice throws, because the target reference is dropped first and the null check
        // catches a second call. Only the view fields are nulled; the activity's other state is
        // left as is.
        OrderAddressEditActivity target = this.target;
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
        target.ivSelAddress = null;
        target.groupAuto = null;
    }
}
