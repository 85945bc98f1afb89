/*
 * Adapts a list of Store items for a RecyclerView in one of two layouts, grid or list, chosen by
 * one mode field that serves as the view type for every row. The base adapter asks for the type,
 * creates a grid or list item view to match it, and then binds the Store into that view through
 * the Bindable interface.
 */
package com.dorrodor.textile.shoppingmall.view.store.adapter;

import android.view.ViewGroup;

import com.dorrodor.textile.shoppingmall.model.store.Store;
import com.dorrodor.textile.shoppingmall.view.store.list.StoreGridItemView;
import com.dorrodor.textile.shoppingmall.view.store.list.StoreListItemView;
import com.jalrator.android.framework.ui.data.Bindable;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;

public class StoreAdapter extends RecyclerViewBaseAdapter<Store, SimpleViewHolder> {


    public static final int MODE_GRID = 0;
    public static final int MODE_LIST = MODE_GRID + 1;

    /**
     * Shared by all rows and defaults to grid.
     */
    private int mode = MODE_GRID;

    @Override
    protected int getDataItemViewType(int position) {
        return mode;
    }

    @Override
    protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        // Any type other than MODE_GRID, including values that match neither constant, gets the
        // list view.
        if (viewType == MODE_GRID) {
            return new SimpleViewHolder(new StoreGridItemView(parent.getContext()));
        } else {
            return new SimpleViewHolder(new StoreListItemView(parent.getContext()));
        }
    }

    /**
     * Only stores the value. Existing rows keep their current view until the adapter asks for
     * their view types again.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * Both item views created above are cast to Bindable here, so each must implement it.
     */
    @Override
    protected void onBindDataViewHolder(SimpleViewHolder holder, Store item, int position) {
        ((Bindable) holder.itemView).bind(item);
    }
}
