/*
 * Mixes template blocks and goods items in one RecyclerView, choosing each row's view type from
 * the item's class. TemplateModel items get a TemplateView, and every other item is treated as
 * StoreDetailGoods and shown in a HomeRecommendItemView. Creation and binding agree because both
 * use the same instanceof test.
 */
package com.dorrodor.textile.shoppingmall.view.store.adapter;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrodor.textile.shoppingmall.model.home.TemplateModel;
import com.dorrodor.textile.shoppingmall.model.store.StoreDetailGoods;
import com.dorrodor.textile.shoppingmall.view.home.TemplateView;
import com.dorrodor.textile.shoppingmall.view.store.detail.HomeRecommendItemView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;

public class StoreDetailHomeAdapter extends RecyclerViewBaseAdapter<Object, SimpleViewHolder> {

    /**
     * Starts at 1; the two values only need to differ.
     */
    private static final int VIEW_TYPE_TEMPLATE = 1;
    private static final int VIEW_TYPE_GOODS = VIEW_TYPE_TEMPLATE + 1;

    @Override
    protected int getDataItemViewType(int position) {
        return dataGet(position) instanceof TemplateModel ? VIEW_TYPE_TEMPLATE : VIEW_TYPE_GOODS;
    }

    @Override
    protected void onBindDataViewHolder(SimpleViewHolder holder, Object item, int index) {
        // Works out the type again from the item at this index, so the cast matches the view
        // created for it. A non-template item that is not a StoreDetailGoods fails the cast.
        if (getDataItemViewType(index) == VIEW_TYPE_TEMPLATE) {
            ((TemplateView) holder.itemView).bind((TemplateModel) item);
        } else {
            ((HomeRecommendItemView) holder.itemView).bind((StoreDetailGoods) item);
        }
    }

    @Override
    protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_TEMPLATE) {
            // The template view gets full-width, wrap-height layout params. None are set here for
            // the goods view.
            RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            RelativeLayout view = new TemplateView(parent.getContext());
            view.setLayoutParams(lp);
            return new SimpleViewHolder(view);
        } else {
            return new SimpleViewHolder(new HomeRecommendItemView(parent.getContext()));
        }
    }
}
