/*
 * Binds Goods items into either list-style or grid-style rows. A single mode flag set by asList or
 * asGrid becomes the view type of every position. onCreateDataViewHolder then builds the matching
 * item view, and binding hands the Goods to that view through Bindable.
 */
package com.dorrodor.textile.shoppingmall.view.goods.adapter;

import android.view.ViewGroup;

import com.dorrodor.textile.shoppingmall.model.goods.Goods;
import com.dorrodor.textile.shoppingmall.view.goods.list.GoodsGridItemView;
import com.dorrodor.textile.shoppingmall.view.goods.list.GoodsListItemView;
import com.jalrator.android.framework.ui.data.Bindable;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;

public class GoodsListAdapter extends RecyclerViewBaseAdapter<Goods, SimpleViewHolder> {

    private final static int MODE_LIST = 0;
    private final static int MODE_GRID = 1;

    /**
     * Applies to all rows at once. asGrid and asList only change this field, so rows already
     * created keep their old view until the adapter is refreshed.
     */
    private int modelType = MODE_LIST;

    public void asGrid() {
        modelType = MODE_GRID;
    }

    public void asList() {
        modelType = MODE_LIST;
    }

    @Override
    protected int getDataItemViewType(int position) {
        return modelType;
    }

    @Override
    protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        if (viewType == MODE_LIST) {
            return new SimpleViewHolder(new GoodsListItemView(parent.getContext()));
        } else {
            return new SimpleViewHolder(new GoodsGridItemView(parent.getContext()));
        }
    }

    @Override
    protected void onBindDataViewHolder(SimpleViewHolder holder, Goods goods, int position) {
        // The cast assumes the view built in onCreateDataViewHolder implements Bindable; if it
        // does not, a ClassCastException is thrown here.
        Bindable bindable = (Bindable) holder.itemView;
        bindable.bind(goods);
    }
}
