package com.dorrodor.textile.shoppingmall.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dorrodor.textile.shoppingmall.R;
import com.jalrator.textile.common.activity.TitleBarActivity;

/**
 * 确认订单: opened from the cart with cart ids, or from "buy now" with goods ids and counts.
 */
public class SettlementOrderActivity extends TitleBarActivity {

  public static final String KEY_CART_IDS = "params_cart_ids";
  public static final String KEY_GOODS_IDS = "params_goods_ids";
  public static final String KEY_GOODS_NUM = "params_goods_num";
  public static final String KEY_FROM_CART = "params_from_cart";

  private String cartIds;
  private String goodsIds;
  private String goodsNum;
  private int fromCart;

  public static Intent getIntent(Context context, String cartIds, int fromCart) {
    Intent intent = new Intent(context, SettlementOrderActivity.class);
    intent.putExtra(KEY_CART_IDS, cartIds);
    intent.putExtra(KEY_FROM_CART, fromCart);
    return intent;
  }

  public static Intent getIntent(Context context, String goodsIds, String goodsNum, int fromCart) {
    Intent intent = new Intent(context, SettlementOrderActivity.class);
    intent.putExtra(KEY_GOODS_IDS, goodsIds);
    intent.putExtra(KEY_GOODS_NUM, goodsNum);
    intent.putExtra(KEY_FROM_CART, fromCart);
    return intent;
  }

  @Override protected void initDataFromIntent(Intent intent) {
    cartIds = intent.getStringExtra(KEY_CART_IDS);
    goodsIds = intent.getStringExtra(KEY_GOODS_IDS);
    goodsNum = intent.getStringExtra(KEY_GOODS_NUM);
    fromCart = intent.getIntExtra(KEY_FROM_CART, 0);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setTitle(R.string.cart_title_settlement_order);
  }

  @Override protected void doRestoreInstanceState(Bundle savedInstanceState) {

  }

  @Override protected void doSaveInstanceState(Bundle outState) {

  }
}
