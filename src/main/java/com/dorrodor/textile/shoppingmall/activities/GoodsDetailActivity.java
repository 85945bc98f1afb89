/*
 * Shows one product's detail page: a GoodsDetailView2 loads and renders the goods id read from the
 * launching intent, and this screen forwards lifecycle, configuration and back events to that
 * view. The view hands the loaded GoodsDetail back through onCallBack, and the share menu needs
 * that cached copy before it can build a share. When a share completes, a fire-and-forget request
 * records it through GoodsMiners. goodsId must already be set by initDataFromIntent when onCreate
 * calls startLoad.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.goods.GoodsDetail;
import com.dorrodor.textile.shoppingmall.service.GoodsMiners;
import com.dorrodor.textile.shoppingmall.view.goods.detail.GoodsDetailView2;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.activity.MoreMenuTitleBarActivity;
import com.jalrator.textile.common.activity.titlebar.TitleBarMenu;
import com.jalrator.textile.common.activity.titlebar.TitleBarMenuItem;
import com.jalrator.textile.common.share.PlatformEnum;
import com.jalrator.textile.common.share.ShareChannelsDialog;
import com.jalrator.textile.common.share.ShareListener;
import com.jalrator.textile.common.share.ShareUtil;
import com.jalrator.textile.common.tools.AppStoreManager;

import java.util.HashMap;

public class GoodsDetailActivity extends MoreMenuTitleBarActivity implements GoodsDetailView2.OnDataCallBack {
    /**
     * getIntent writes only this key; the second key is read as a fallback when this extra is
     * missing or empty.
     */
    private static final String KEY_GOODS_ID = "param_goodsid";
    private static final String KEY_GOODS_ID2 = "params_goodsid";
    private GoodsDetailView2 detailView2;
    /**
     * Stays null until the view's callback delivers loaded data; the share menu shows a toast and
     * returns while it is null.
     */
    private GoodsDetail goodsDetail;
    private String goodsId;

    public static Intent getIntent(Context context, String goodsId) {
        Intent intent = new Intent(context, GoodsDetailActivity.class);
        intent.putExtra(KEY_GOODS_ID, goodsId);
        return intent;
    }

    @Override
    public void createCustomTitle(View customTitle) {
        setCustomTitle(customTitle);
    }

    @Override
    protected void doRestoreInstanceState(Bundle savedInstanceState) {

    }

    @Override
    protected void doSaveInstanceState(Bundle outState) {

    }

    @Override
    protected void initDataFromIntent(Intent bundle) {
        // Tries the primary key first, then the alternate key, so either spelling of the extra
        // yields an id.
        goodsId = bundle.getStringExtra(KEY_GOODS_ID);
        if (StringUtil.isEmpty(goodsId)) {
            goodsId = bundle.getStringExtra(KEY_GOODS_ID2);
        }
    }

    @Override
    protected boolean onActivityBack() {
        // Back is handled in three steps: the detail view may consume it first; otherwise, at
        // pull-to-next position 1 the view goes back to its previous page instead of closing; any
        // other position falls through to the default behaviour.
        if (detailView2.onBackPressed()) {
            return true;
        }
        if (detailView2.getPullToNextPosition() == 1) {
            return detailView2.pullToNextShowPrevious();
        } else {
            return super.onActivityBack();
        }
    }

    @Override
    public void onCallBack(GoodsDetail data) {
        this.goodsDetail = data;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // detailView2 is created in onCreate, so this and the other lifecycle forwards assume
        // onCreate has already run.
        detailView2.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        detailView2 = new GoodsDetailView2(this);
        setContentView(detailView2);
        detailView2.setOnDataCallBack(this);
        detailView2.startLoad(goodsId);
    }

    @Override
    public void onCreateMenu(TitleBarMenu menu) {
        // The goods-detail menu is added only in store mode, before the base class adds its own
        // items.
        if (AppStoreManager.getInstance().isStoreMode()) {
            getMenuInflater().inflate(R.menu.menu_goods_detail, menu);
        }
        super.onCreateMenu(menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The base class is torn down first, then the view gets its own cleanup call.
        detailView2.onDestroy();
    }

    @Override
    public void onMenuSelected(TitleBarMenuItem item) {
        // The base handler always runs first, so its own items keep working; only menu_share is
        // handled here.
        super.onMenuSelected(item);
        final int id = item.getItemId();
        if (R.id.menu_share == id) {
            if (goodsDetail == null) {
                ToastUtil.show(this, "商品信息未获取到无法分享");
                return;
            }
            // The first goods image is used when the list has entries; otherwise null is passed as
            // the share image.
            String image = null;
            if (ListUtil.isNotEmpty(goodsDetail.goods_image)) {
                image = goodsDetail.goods_image.get(0);
            }
            // The image is copied into a final local so the anonymous callbacks can capture it.
            final String imageUrl = image;
            ShareChannelsDialog shareDialog = ShareChannelsDialog.create(this);
            shareDialog.setCallback(new ShareChannelsDialog.OnCallBack() {
                @Override
                public void share(int platformId) {
                    // goodsDetail is read when the user picks a platform, not when the dialog
                    // opens, so a later onCallBack changes what is shared.
                    ShareUtil.shareGoods(GoodsDetailActivity.this, goodsId, goodsDetail.goods_name, goodsDetail.mobile_body, imageUrl, platformId, new ShareListener() {
                        @Override
                        public boolean onCancel(PlatformEnum platformEnum) {
                            return false;
                        }

                        @Override
                        public boolean onError(PlatformEnum platformEnum, Throwable error) {
                            return false;
                        }

                        @Override
                        public void onComplete(PlatformEnum platformEnum, HashMap<String, Object> hashMap) {
                            // Success is reported with goods_commonid rather than goodsId, and the
                            // fixed "1" argument; both the result and any error are ignored.
                            ZData.getMiner(GoodsMiners.class).shareGoods(goodsDetail.goods_commonid, "1", new DataMiner.DataMinerObserver() {
                                @Override
                                public boolean onDataError(DataMiner sender, DataMiner.DataMinerError error) {
                                    return false;
                                }

                                @Override
                                public void onDataSuccess(DataMiner sender) {

                                }
                            }).execute();
                        }
                    });
                }
            });
            shareDialog.show();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        detailView2.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        detailView2.onResume();
    }

}
