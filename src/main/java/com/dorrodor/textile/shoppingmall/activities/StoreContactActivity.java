/*
 * Shows contact details for a store. The store id comes from an intent extra. When that extra is
 * empty, the id falls back to the store held by AppStoreManager. If both are empty, the view stays
 * on screen but is never given an id or loaded.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.content.Intent;
import android.os.Bundle;

import com.dorrodor.textile.shoppingmall.view.store.StoreContactInfoView;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.model.AppStoreInfo;
import com.jalrator.textile.common.tools.AppStoreManager;

public class StoreContactActivity extends TitleBarActivity {
  /**
   * No getIntent builder is declared here, so callers must put the store id under exactly this key
   * themselves.
   */
  private static final String KEY_STORE_ID = "param_storeid";
  private String storeId;
  @Override protected void initDataFromIntent(Intent intent) {
    storeId = intent.getStringExtra(KEY_STORE_ID);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    StoreContactInfoView storeContactInfoView = new StoreContactInfoView(this);
    setContentView(storeContactInfoView);
    setTitle("联系我们");
    if (StringUtil.isEmpty(storeId)){
      AppStoreInfo appStoreInfo = AppStoreManager.getInstance().getStoreInfo();
      if (appStoreInfo != null)
        storeId = appStoreInfo.getStoreId();
      // Returning early skips setStoreId and startLoad, which leaves the contact view showing no
      // data.
      if (StringUtil.isEmpty(storeId))
        return;
    }
    storeContactInfoView.setStoreId(storeId);
    storeContactInfoView.startLoad();
  }

  @Override protected void doRestoreInstanceState(Bundle savedInstanceState) {

  }

  @Override protected void doSaveInstanceState(Bundle outState) {

  }
}
