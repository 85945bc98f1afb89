/*
 * Shows one order list filtered by an order-state index and an optional pick state. getIntent
 * packs both values as extras, and initDataFromIntent reads them back into fields. onCreate then
 * passes the fields to an OrderListView and starts its load, so it relies on those fields already
 * being set.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.collection.ArrayMap;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.view.order.list.OrderListView;
import com.jalrator.android.framework.util.NumberUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.activity.MoreMenuTitleBarActivity;

public class SingleStateOrderListActivity extends MoreMenuTitleBarActivity {

  public static String KEY_ORDER_STATE = "params_orderstate";
  public static String KEY_PICK_STATE = "params_pickstate";

  private int index = 0;
  private String pickState;
  public static Intent getIntent(Context context, int index, String pickState){
    Intent intent = new Intent(context, SingleStateOrderListActivity.class);
    // stored as a string because initDataFromIntent reads it with getStringExtra
    intent.putExtra(KEY_ORDER_STATE, String.valueOf(index));
    intent.putExtra(KEY_PICK_STATE, pickState);
    return intent;
  }
  @Override protected void initDataFromIntent(Intent intent) {
    // A missing or non-numeric extra falls back to 0. For example, "3" gives index 3, while null
    // or "abc" gives 0.
    index = NumberUtil.parseInt(intent.getStringExtra(KEY_ORDER_STATE), 0);
    pickState = intent.getStringExtra(KEY_PICK_STATE);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    OrderListView orderListView = new OrderListView(this);
    setContentView(orderListView);
    setTitle(R.string.title_shortage_order);
    orderListView.setBackgroundResource(R.color.common_bg_dark);
    ArrayMap<String, String> extraParams = new ArrayMap<>();
    // The pick_state key is added only for a non-empty value, so a null or "" pick state leaves
    // the extra map empty.
    if (StringUtil.isNotEmpty(pickState))
      extraParams.put("pick_state", pickState);
    // The parsed index and the extra map, which may be empty, go to the view before startLoad.
    // This way the first load already uses them.
    orderListView.setParams(1, index, extraParams);
    orderListView.startLoad();
  }

  @Override protected void doRestoreInstanceState(Bundle savedInstanceState) {

  }

  @Override protected void doSaveInstanceState(Bundle outState) {

  }

}
