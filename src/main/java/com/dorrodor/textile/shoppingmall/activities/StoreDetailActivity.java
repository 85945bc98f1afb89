/*
 * Store home page with a collapsing header, a search box, a more-menu and a category button.
 * initDataFromIntent reads the store id under either of two keys. onCreate binds the views, sends
 * search submissions to GoodsListActivity and starts the store detail load. It also keeps the
 * loaded StoreDetail through a callback and registers as the header's offset listener.
 * onOffsetChanged fades the search bar, divider and background in as the header collapses. The
 * category button does nothing until the store detail has arrived.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.store.StoreDetail;
import com.dorrodor.textile.shoppingmall.view.store.detail.StoreDetailView;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.KeyboardUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.ui.MorePopupView;

public class StoreDetailActivity extends BaseActivity implements AppBarLayout.OnOffsetChangedListener {

  /**
   * KEY_ID is read first, and KEY_ID2 is the fallback when the first value is null or empty.
   * getIntent writes only KEY_ID.
   */
  public static final String KEY_ID = "param_storeid";
  public static final String KEY_ID2 = "params_storeid";
  @BindView(R.id.store_detail_view) StoreDetailView storeDetailView;
  @BindView(R.id.ll_search) LinearLayout searchLayout;
  @BindView(R.id.left_icon) ImageView leftIcon;
  @BindView(R.id.right_icon) ImageView rightIcon;
  @BindView(R.id.edit_search) EditText editSearch;
  @BindView(R.id.line) View line;
  @BindView(R.id.iv_category) ImageView ivCategory;
  @BindView(R.id.v_bg)
  View vBg;
  private String storeId;

  public static Intent getIntent(Context context, String storeId){
    Intent intent = new Intent(context, StoreDetailActivity.class);
    intent.putExtra(KEY_ID, storeId);
    return intent;
  }

  @Override protected void initDataFromIntent(Intent intent) {
    storeId = intent.getStringExtra(KEY_ID);
    if (StringUtil.isEmpty(storeId)) {
      storeId = intent.getStringExtra(KEY_ID2);
    }
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_store_detail);
    ButterKnife.bind(this);
    editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search action is consumed (returns true). Any other action returns
        // false and falls through to the default editor handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
          String text = editSearch.getText().toString();
          startActivity(GoodsListActivity.getIntentFromStore(StoreDetailActivity.this, text, storeId));
          KeyboardUtil.hideKeyboard(editSearch);
          return true;
        }
        return false;
      }
    });
    storeDetailView.startLoad(storeId);
    storeDetailView.setDataCallBack(new StoreDetailView.DataCallBack() {
      @Override
      public void onDateResult(StoreDetail detail) {
        // Holds the loaded detail. It stays null until the callback fires, and onViewClicked uses
        // null as "not loaded yet".
        storeDetail = detail;
      }
    });
    storeDetailView.setOnOffsetChangedListener(this);
  }

  @Override protected void doRestoreInstanceState(Bundle savedInstanceState) {

  }

  @Override protected void doSaveInstanceState(Bundle outState) {

  }

  private MorePopupView morePopupView;
  /**
   * The popup is created on first use and reused afterwards. It drops down from the tapped view,
   * shifted up 8dp and aligned to the top-right.
   */
  private void showMorePopup(View view){
    if (morePopupView == null){
      morePopupView = MorePopupView.createPopup(this);
    }
    morePopupView.showAsDropDown(view, 0, -DensityUtil.dip2px(this, 8),  Gravity.TOP |Gravity.RIGHT);
  }

  /**
   * Holds 50dp converted to pixels. A value of 0 means it has not been computed yet, so the
   * conversion runs on the first offset event only.
   */
  int range;
  @Override
  public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
    if (range == 0){
      range = DensityUtil.dip2px(this, 50);
    }
    if (range>0){
      if (searchLayout.getVisibility()!=View.VISIBLE){
        searchLayout.setVisibility(View.VISIBLE);
      }
      // The offset is 0 when the header is fully expanded and grows more negative as it collapses.
      // For example, with a range of 150px (50dp at density 3), an offset of -75 gives alpha 0.5
      // and an offset of 0 gives alpha 0.
      float alpha = -verticalOffset/(float)range;
      line.setAlpha(alpha);
      vBg.setAlpha(alpha);
      searchLayout.setAlpha(alpha);
      if (alpha > 0.5){
        leftIcon.setImageResource(R.mipmap.ic_back);
        rightIcon.setImageResource(R.mipmap.menu_more);
        ivCategory.setImageResource(R.mipmap.ic_shop_category);
      } else {
        leftIcon.setImageResource(R.mipmap.ic_back);
        rightIcon.setImageResource(R.mipmap.menu_more);
        ivCategory.setImageResource(R.mipmap.ic_shop_category);
      }
    } else {
      if (searchLayout.getVisibility()==View.VISIBLE){
        searchLayout.setVisibility(View.INVISIBLE);
      }
    }
  }

  @OnClick(R.id.rl_search)
  public void onSearchViewClick(){
    startActivity(GoodsListActivity.getIntentFromStore(this, editSearch.getText().toString(), storeId));
    KeyboardUtil.hideKeyboard(editSearch);
  }

  private StoreDetail storeDetail;
  @OnClick({R.id.left_icon, R.id.right_icon, R.id.iv_category})
  public void onViewClicked(View view) {
    int id = view.getId();
    if (id == R.id.left_icon) {
      finish();
    } else if (id == R.id.right_icon) {
      showMorePopup(view);
    } else if (id == R.id.iv_category) {
      // Taps made before the store detail callback has delivered data are ignored, so the category
      // screen opens only after the load succeeds.
      if (storeDetail == null) {
        return;
      }
      startActivity(ShopGoodsCategoryActivity.getIntent(this, storeId));
    }
  }
}
