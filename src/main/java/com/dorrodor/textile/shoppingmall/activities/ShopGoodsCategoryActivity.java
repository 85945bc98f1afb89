package com.dorrodor.textile.shoppingmall.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dorrodor.textile.shoppingmall.model.store.StoreDetailModel;
import com.dorrodor.textile.shoppingmall.service.StoreMiners;
import com.dorrodor.textile.shoppingmall.view.store.detail.AllGoodsView;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.SimpleDataView;
import com.jalrator.textile.common.activity.TitleBarActivity;

/**
 * A store's goods by category: loads the store page data for storeId and shows it in AllGoodsView.
 */
public class ShopGoodsCategoryActivity extends TitleBarActivity {
    private String storeId;

    public static Intent getIntent(Context context, String storeId) {
        Intent intent = new Intent(context, ShopGoodsCategoryActivity.class);
        intent.putExtra(StoreDetailActivity.KEY_ID, storeId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SimpleDataView<StoreDetailModel> dataView = new SimpleDataView<StoreDetailModel>(this) {
            @Override
            protected DataMiner createDataMiner(DataMiner.DataMinerObserver observer) {
                return ZData.create(StoreMiners.class).getStoreHomePhp(storeId, observer);
            }

            @Override
            protected View createView(Context context) {
                return new AllGoodsView(context);
            }

            @Override
            protected void bindView(View view, StoreDetailModel data) {
                ((AllGoodsView) view).bind(data);
            }
        };
        setContentView(dataView);
        setTitle("分类");
        dataView.startLoad();
    }

    @Override
    protected void doSaveInstanceState(Bundle bundle) {

    }

    @Override
    protected void doRestoreInstanceState(Bundle savedInstanceState) {

    }

    @Override
    protected void initDataFromIntent(Intent intent) {
        storeId = intent.getStringExtra(StoreDetailActivity.KEY_ID);
    }
}
