/*
 * Holds and releases the newCartView reference of a ShoppingCartModuleView: the constructor looks
 * the view up under the source view, and unbind clears it again.
 */
package com.dorrodor.textile.shoppingmall.view.cart.newview;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrodor.textile.shoppingmall.R;

public class ShoppingCartModuleView_ViewBinding implements Unbinder {
  private ShoppingCartModuleView target;

  public ShoppingCartModuleView_ViewBinding(ShoppingCartModuleView target) {
    this(target, target);
  }

  public ShoppingCartModuleView_ViewBinding(ShoppingCartModuleView target, View source) {
    this.target = target;

    target.newCartView = Utils.findRequiredViewAsType(source, R.id.new_cart_view, "field 'newCartView'", NewShoppingCartView.class);
  }

  @Override
  public void unbind() {
    ShoppingCartModuleView target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newCartView = null;
  }
}
