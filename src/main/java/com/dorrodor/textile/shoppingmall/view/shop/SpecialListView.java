/*
 * Shows a store special as a pull-to-refresh list. Each refresh calls SpecialMiners.getSpecialList
 * with the stored store and special ids, and each TemplateModel in the answer is bound to a
 * full-width TemplateView row. The constructor turns load-more off and the load-more factory
 * returns null, so a refresh is the only request this list makes.
 */
package com.dorrodor.textile.shoppingmall.view.shop;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrodor.textile.shoppingmall.model.home.TemplateModel;
import com.dorrodor.textile.shoppingmall.service.SpecialMiners;
import com.dorrodor.textile.shoppingmall.view.home.TemplateView;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;

/**
 * The template blocks of one special of a store (SpecialMiners.getSpecialList), one TemplateView a
 * row. The special comes whole in one answer, so there is no later page.
 */
public class SpecialListView extends PTRListDataView<TemplateModel> {

    private String storeId;
    private String specialId;

    public SpecialListView(Context context) {
        this(context, null);
    }

    public SpecialListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        asList();
        // This keeps the list from asking for a next page. It goes with createLoadMoreDataMiner,
        // which has no request to give.
        setCanLoadMore(false);
    }

    /**
     * Read by each load, so set them before startLoad.
     */
    public void setParams(String storeId, String specialId) {
        this.storeId = storeId;
        this.specialId = specialId;
    }

    @Override
    protected RecyclerViewBaseAdapter<TemplateModel, ?> createAdapter() {
        return new RecyclerViewBaseAdapter<TemplateModel, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
                TemplateView view = new TemplateView(parent.getContext());
                // Match-parent width lets each template block span the list, and its height
                // follows its content.
                view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new SimpleViewHolder(view);
            }

            @Override
            protected void onBindDataViewHolder(SimpleViewHolder holder, TemplateModel data, int position) {
                ((TemplateView) holder.itemView).setData(data);
            }
        };
    }

    @Override
    protected DataMiner createRefreshDataMiner(DataMiner.DataMinerObserver observer) {
        // Both ids are read when the refresh runs, so a later setParams takes effect on the next
        // pull.
        return ZData.create(SpecialMiners.class).getSpecialList(storeId, specialId, observer);
    }

    @Override
    protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver observer) {
        return null;
    }
}
