/*
 * Hosts a GoodsCategoryViewNew declared in the layout and found through ButterKnife, and forwards
 * the page lifecycle to it: init once in onCreate, show on every onResume and hide on every
 * onStop. It saves no state and reads nothing from its intent.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.view.goods.categorynew.GoodsCategoryViewNew;
import com.jalrator.textile.common.activity.TitleBarActivity;

public class GoodsCategoryActivity extends TitleBarActivity {

    @BindView(R.id.goods_category_view)
    GoodsCategoryViewNew goodsCategoryView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_category);
        setTitle("分类");
        // Binding needs the layout set above and must come before onPageInit, which would
        // otherwise run on a null field.
        ButterKnife.bind(this, this);
        goodsCategoryView.onPageInit();
    }

    @Override
    protected void doSaveInstanceState(Bundle bundle) {

    }

    @Override
    protected void doRestoreInstanceState(Bundle savedInstanceState) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        goodsCategoryView.onPageShow();
    }

    @Override
    protected void onStop() {
        super.onStop();
        goodsCategoryView.onPageHide();
    }

    @Override
    protected void initDataFromIntent(Intent extra) {

    }
}
