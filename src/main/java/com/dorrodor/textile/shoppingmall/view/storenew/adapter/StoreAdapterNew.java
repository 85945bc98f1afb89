/*
 * Supplies the store list with one of three row views per item and tells the grid how many columns
 * each row takes. getDataItemViewType picks the view type from the item's special flag and the
 * current mode. onCreateDataViewHolder builds the view for that type, onBindDataViewHolder hands
 * the item to it, and getDataSpanSize sizes it. The mode set through setMode only affects items
 * whose special flag is not 1.
 */
package com.dorrodor.textile.shoppingmall.view.storenew.adapter;

import android.view.ViewGroup;

import com.dorrodor.textile.shoppingmall.model.storenew.StoreModelNew;
import com.dorrodor.textile.shoppingmall.view.storenew.list.StoreGridItemViewNew;
import com.dorrodor.textile.shoppingmall.view.storenew.list.StoreListDetailItemViewNew;
import com.dorrodor.textile.shoppingmall.view.storenew.list.StoreListItemViewNew;
import com.jalrator.android.framework.ui.data.Bindable;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;

public class StoreAdapterNew extends RecyclerViewBaseAdapter<StoreModelNew.StoreListBean.StoreBean, SimpleViewHolder> {
    public static final int MODE_GRID = 0;
    /**
     * The three modes chain to 0, 1 and 2 and also serve as the view type ids, so they must stay
     * distinct.
     */
    public static final int MODE_LIST = MODE_GRID + 1;
    public static final int MODE_DETAIL = MODE_LIST + 1;
    private int mode = MODE_GRID;


    @Override
    protected int getDataItemViewType(int position) {
        // An item with is_show_special 1 gets MODE_DETAIL whatever the mode. Any other item gets
        // MODE_GRID only when the mode is MODE_GRID, so a mode of MODE_DETAIL set through setMode
        // still yields MODE_LIST.
        if (dataGet(position)!= null && dataGet(position).getIs_show_special() == 1){
            return MODE_DETAIL;
        }else {
            return mode == MODE_GRID ? MODE_GRID : MODE_LIST;
        }
    }

    @Override
    protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        if (viewType == MODE_DETAIL){
            return new SimpleViewHolder(new StoreListDetailItemViewNew(parent.getContext()));
        }else if (viewType == MODE_GRID){
            return new SimpleViewHolder(new StoreGridItemViewNew(parent.getContext()));
        }else {
            return new SimpleViewHolder(new StoreListItemViewNew(parent.getContext()));
        }
    }

    /**
     * Only stores the value and triggers no refresh, so rows already laid out keep their view type
     * until the adapter's data is refreshed.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * The cast assumes every item view built in onCreateDataViewHolder implements Bindable for
     * StoreBean.
     */
    @Override
    protected void onBindDataViewHolder(SimpleViewHolder viewHolder, StoreModelNew.StoreListBean.StoreBean itemBean, int position) {
        ((Bindable<StoreModelNew.StoreListBean.StoreBean>) viewHolder.itemView).bind(itemBean);
    }

    // Grid items take one of four columns, every other type fills the row
    @Override
    protected int getDataSpanSize(int viewType, int position, int totalSpanSize) {
        int spanSize = 4;
        if (viewType == MODE_GRID){
            spanSize = 1;
        }
        return spanSize;
    }
}
