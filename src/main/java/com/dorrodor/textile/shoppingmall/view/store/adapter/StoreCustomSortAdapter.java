/*
 * Adapter for a store's own goods classes. Each row inflates item_shop_sub_category and shows the
 * class name. A tap routes to GoodsListActivity with the store id and class id as query
 * parameters. The store id comes from setStoreId and is read when a row is tapped, not when it is
 * bound.
 */
package com.dorrodor.textile.shoppingmall.view.store.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.store.StoreClassModel;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.router.Router;

/**
 * The store's own goods classes in a row; a tap opens the store's goods of that class.
 */
public class StoreCustomSortAdapter extends RecyclerViewBaseAdapter<StoreClassModel.StoreClassBean, SimpleViewHolder> {

    private String storeId;

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    @Override
    protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.item_shop_sub_category, null));
    }

    @Override
    protected void onBindDataViewHolder(SimpleViewHolder holder, final StoreClassModel.StoreClassBean item, int position) {
        TextView tvSubName = ViewUtil.findView(holder.itemView, R.id.tv_sub_name);
        tvSubName.setText(item.getStc_name());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: store 12 and class 5 give
                // "GoodsListActivity?param_storeid=12&param_stcid=5". A store id that was never
                // set appears as "null" in the string.
                Router.openPage(v.getContext(), "GoodsListActivity?param_storeid=" + storeId + "&param_stcid=" + item.getStc_id());
            }
        });
    }
}
