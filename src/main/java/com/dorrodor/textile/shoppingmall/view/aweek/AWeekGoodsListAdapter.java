/*
 * RecyclerView adapter that makes an AWeekGoodsGridItemView cell for each goods bean. Before each
 * bind, it stamps the bean with the adapter's type and current time, which the cell uses to decide
 * its time label.
 */
package com.dorrodor.textile.shoppingmall.view.aweek;

import android.view.ViewGroup;

import com.dorrodor.textile.shoppingmall.model.NewGoodsModel.DataBean;
import com.jalrator.android.framework.ui.data.Bindable;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;

public class AWeekGoodsListAdapter extends RecyclerViewBaseAdapter<DataBean, SimpleViewHolder> {
    /**
     * Stays 0 until setCurTime is called; with 0, a positive add time gives a negative interval
     * and the cell hides its time label.
     */
    private long curTime;
    private String type;

    @Override
    protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        return new SimpleViewHolder(new AWeekGoodsGridItemView(parent.getContext()));
    }

    public void setCurTime(long curTime) {
        this.curTime = curTime;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    protected void onBindDataViewHolder(SimpleViewHolder holder, DataBean data, int position) {
        // Writes into the bean itself, so a new type or time takes effect only when a row is bound
        // again.
        data.setType(type);
        data.setCurTime(curTime);
        ((Bindable) holder.itemView).bind(data);
    }
}
