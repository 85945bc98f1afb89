/*
 * Hosts a StoreSortView that lists one store's goods by category, with the store id taken from the
 * launch intent. getIntent stores the id under StoreDetailActivity.KEY_ID and initDataFromIntent
 * reads it back into storeId. onCreate builds the view from that field, so the field must be set
 * before the view is built.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dorrodor.textile.shoppingmall.view.store.detail.StoreSortView;
import com.jalrator.textile.common.activity.TitleBarActivity;

/**
 * A store's goods by category: StoreSortView shows the store's own classes and its goods by month.
 */
public class ShopGoodsCategoryActivity extends TitleBarActivity {
    private String storeId;

    public static Intent getIntent(Context context, String storeId) {
        Intent intent = new Intent(context, ShopGoodsCategoryActivity.class);
        // The writer and initDataFromIntent must use the same key, or storeId comes back null.
        intent.putExtra(StoreDetailActivity.KEY_ID, storeId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StoreSortView dataView = new StoreSortView(this, null, storeId);
        setContentView(dataView);
        setTitle("分类");
        // Loading begins only once the view is attached as content.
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
