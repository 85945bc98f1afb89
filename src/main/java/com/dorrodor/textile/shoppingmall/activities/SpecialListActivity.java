/*
 * Shows a refreshable list of a store's specials. getIntent stores the store id and, only when it
 * is not blank, the special id. initDataFromIntent reads both extras. onCreate binds the list,
 * passes both ids to it, enables refresh and starts the first load.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.view.shop.SpecialListView;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;

public class SpecialListActivity extends TitleBarActivity {
  public static final String PARAM_STORE_ID = "param_storeid";
  public static final String PARAM_SPECIAL_ID = "param_specialid";

  public static Intent getIntent(Context context, String storeId, String specialId){
    Intent intent = new Intent(context, SpecialListActivity.class);
    intent.putExtra(PARAM_STORE_ID, storeId);
    // A blank special id such as "  " is never stored. getStringExtra then returns null for it,
    // and the list receives null instead of whitespace.
    if (StringUtil.isNotBlank(specialId)){
      intent.putExtra(PARAM_SPECIAL_ID, specialId);
    }
    return intent;
  }
  private String storeId;
  private String specialId;
  @Override protected void initDataFromIntent(Intent intent) {
    storeId = intent.getStringExtra(PARAM_STORE_ID);
    specialId = intent.getStringExtra(PARAM_SPECIAL_ID);
  }

  @BindView(R.id.lv_special) SpecialListView lvSpecial;
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_special_list);
    ButterKnife.bind(this);
    setTitle("专题");
    // The parameters and the refresh flag are set before startLoad, so the first load already uses
    // this store and special.
    lvSpecial.setParams(storeId, specialId);
    lvSpecial.setCanRefresh(true);
    lvSpecial.startLoad();
  }

  @Override protected void doRestoreInstanceState(Bundle savedInstanceState) {

  }

  @Override protected void doSaveInstanceState(Bundle outState) {

  }

}
