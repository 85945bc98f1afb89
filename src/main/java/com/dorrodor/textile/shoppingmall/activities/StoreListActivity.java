/*
 * Shows a store search page for a keyword passed in the launching Intent. getIntent puts the
 * keyword in as an extra, initDataFromIntent reads it back, and onCreate builds the page, shows
 * its back button and runs the search.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dorrodor.textile.shoppingmall.view.storenew.StoreSearchPageNew;
import com.jalrator.textile.common.activity.BaseActivity;

/**
 * 按关键词搜索的店铺列表
 */

public class StoreListActivity extends BaseActivity {
    private static final String KEY_WORD = "key_word";
    private String keyWord;

    @Override
    protected void doSaveInstanceState(Bundle outState) {

    }

    @Override
    protected void doRestoreInstanceState(Bundle savedInstanceState) {

    }

    public static Intent getIntent(Context context, String keyWord) {
        Intent intent = new Intent(context, StoreListActivity.class);
        intent.putExtra(KEY_WORD, keyWord);
        return intent;
    }

    @Override
    protected void initDataFromIntent(Intent intent) {
        keyWord = intent.getStringExtra(KEY_WORD);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StoreSearchPageNew searchPageNew = new StoreSearchPageNew(this);
        setContentView(searchPageNew);
        searchPageNew.showBack(true);
        // keyWord must already have been read from the intent by this point; if it was not, a null
        // keyword is passed.
        searchPageNew.search(keyWord);
        searchPageNew.onPageInit();
    }
}
