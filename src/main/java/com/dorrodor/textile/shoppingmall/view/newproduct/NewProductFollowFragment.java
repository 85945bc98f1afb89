/*
 * Shows a FollowStoreListView from its layout and delays loading it until the fragment first
 * becomes visible, not when it is created.
 */
package com.dorrodor.textile.shoppingmall.view.newproduct;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import butterknife.BindView;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.R2;
import com.jalrator.textile.common.activity.BaseFragment;

public class NewProductFollowFragment extends BaseFragment {

    /**
     * Bound by ButterKnife from the fragment layout before onVisibleFirst uses it.
     */
    @BindView(R2.id.m_recycler)
    FollowStoreListView mRecycler;

    public static NewProductFollowFragment newInstance() {
        return new NewProductFollowFragment();
    }

    @Override
    public int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_new_product_follow;
    }

    /**
     * Nothing is set up here; all loading starts in onVisibleFirst.
     */
    @Override
    public void initData() {
    }

    @Override
    public void onVisibleFirst() {
        mRecycler.startLoad();
    }
}
