/*
 * Adapts MenuModel items for a RecyclerView, using each item's menu type as its view type; every
 * holder wraps a new GridMenuView, which receives its MenuModel through Bindable.bind.
 */
package com.dorrodor.textile.user.view.mine.adapter;

import android.view.ViewGroup;

import com.dorrodor.textile.user.model.MenuModel;
import com.dorrodor.textile.user.view.mine.GridMenuView;
import com.jalrator.android.framework.ui.data.Bindable;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;

public class MenuAdapter extends RecyclerViewBaseAdapter<MenuModel, SimpleViewHolder> {
    @Override
    protected int getDataItemViewType(int position) {
        return dataGet(position).getMenuType();
    }

    @Override
    protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        // viewType is not consulted here, so every menu type gets the same GridMenuView class.
        GridMenuView view = new GridMenuView(parent.getContext());
        return new SimpleViewHolder(view);
    }

    @Override
    protected void onBindDataViewHolder(SimpleViewHolder holder, MenuModel menuModel, int position) {
        ((Bindable) holder.itemView).bind(menuModel);
    }
}
