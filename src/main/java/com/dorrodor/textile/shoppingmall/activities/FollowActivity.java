/*
 * Hosts a StoreFollowMainView created in code as the whole content, sets the title and then
 * initialises the view through onPageInit; it saves no state and reads nothing from its intent.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.content.Intent;
import android.os.Bundle;

import com.dorrodor.textile.shoppingmall.view.home.StoreFollowMainView;
import com.jalrator.textile.common.activity.TitleBarActivity;

public class FollowActivity extends TitleBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StoreFollowMainView followView = new StoreFollowMainView(this);
        setContentView(followView);
        setTitle("我的关注");
        // Runs after setContentView, so the view is already attached when it is initialised.
        followView.onPageInit();
    }

    @Override
    protected void doSaveInstanceState(Bundle bundle) {

    }

    @Override
    protected void doRestoreInstanceState(Bundle savedInstanceState) {

    }

    @Override
    protected void initDataFromIntent(Intent extra) {
    }
}
