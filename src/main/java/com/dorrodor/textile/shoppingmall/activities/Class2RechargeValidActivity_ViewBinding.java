/*
 * Connects Class2RechargeValidActivity to its layout by filling its three view fields by id. It
 * also routes clicks on the code button and the confirm button to onViewClicked, which tells them
 * apart by id. unbind reverses all of this and may be called only once.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.user.view.SendCodeCommonView;

public class Class2RechargeValidActivity_ViewBinding implements Unbinder {
  private Class2RechargeValidActivity target;

  /**
   * The clickable views are kept here so unbind can detach their listeners. tv_sure has no
   * activity field, so this is its only reference.
   */
  private View tvGetCodeView;
  private View tvSureView;

  public Class2RechargeValidActivity_ViewBinding(Class2RechargeValidActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  public Class2RechargeValidActivity_ViewBinding(final Class2RechargeValidActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.etInputCode = Utils.findRequiredViewAsType(source, R.id.et_input_code, "field 'etInputCode'", EditText.class);
    // The description string is used in the error raised if the id is missing from the layout. The
    // view is then cast to SendCodeCommonView.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", SendCodeCommonView.class);
    tvGetCodeView = view;
    // Debounced listener, so rapid repeat taps are ignored before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Class2RechargeValidActivity target = this.target;
    // A second call throws instead of failing on the nulled views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhone = null;
    target.etInputCode = null;
    target.tvGetCode = null;

    // The listeners capture the activity, so removing them stops these views from holding a
    // reference to it.
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
