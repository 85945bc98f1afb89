/*
 * Makes a shopping-cart view the whole screen. onCreate builds the view, shows its back control
 * and starts its load. onResume calls onPageShow each time the screen becomes visible again.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dorrodor.textile.shoppingmall.view.cart.newview.NewShoppingCartView;
import com.jalrator.textile.common.activity.BaseActivity;

public class ShoppingCartActivity extends BaseActivity {

  public static Intent getIntent(Context context) {
    return new Intent(context, ShoppingCartActivity.class);
  }

  @Override protected void initDataFromIntent(Intent intent) {

  }

  /**
   * Set in onCreate and reused by onResume to tell the same view the page is showing again.
   */
  private NewShoppingCartView newCartView;
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    newCartView = new NewShoppingCartView(this);
    setContentView(newCartView);
    newCartView.showBack(true);
    newCartView.startLoad();
    // Tapping the view's no-data area closes this screen and returns to the previous one.
    newCartView.setCartViewClickNoDataListener(new NewShoppingCartView.CartViewClickNoDataListener() {
      @Override public void onClickNoData() {
        finish();
      }
    });
  }

  @Override protected void onResume() {
    super.onResume();
    if (newCartView != null) {
      newCartView.onPageShow();
    }
  }

  @Override protected void doRestoreInstanceState(Bundle savedInstanceState) {

  }

  @Override protected void doSaveInstanceState(Bundle outState) {

  }
}
