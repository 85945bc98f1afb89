/*
 * A paged pull-to-refresh list built on PTRListDataView. Its overridden hooks share page and
 * hasMore. The refresh request resets page to 1, and the load-more request increments page before
 * asking. getDataFromMiner records the server's hasMore flag, which hasMoreData then reports. As a
 * Page, it starts its first load when the pager initialises it and does nothing on show or hide.
 */
package com.dorrodor.textile.shoppingmall.view.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.home.StoreFollow;
import com.dorrodor.textile.shoppingmall.model.home.StoreFollowModel;
import com.dorrodor.textile.shoppingmall.service.HomeMiners;
import com.dorrodor.textile.shoppingmall.tools.HrefHelper;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.data.entity.BaseDataEntity;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.viewpager.Page;
import com.jalrator.android.framework.util.ViewUtil;

import java.util.ArrayList;

/**
 * The stores the user follows (HomeMiners.getFollowStore), one row per store; a tap opens the
 * store's link. Pages are requested 20 stores at a time.
 */
public class StoreFollowMainView extends PTRListDataView<StoreFollowModel.StoreModel> implements Page {
    /**
     * The 1-based page last requested, with 20 stores asked for per page.
     */
    private int page = 1;
    /**
     * The server's flag from the last usable response; it is true before any load.
     */
    private boolean hasMore = true;

    public StoreFollowMainView(Context context) {
        this(context, null);
    }

    public StoreFollowMainView(Context context, AttributeSet attrs) {
        super(context, attrs);
        asList();
    }

    @Override
    protected ArrayList<StoreFollowModel.StoreModel> getDataFromMiner(DataMiner miner) {
        // A missing entity or body returns null without touching hasMore, so the previous flag
        // stands.
        BaseDataEntity<StoreFollowModel> entity = (HomeMiners.FollowStoreEntity) miner.getData();
        if (entity == null || entity.getResponseData() == null) {
            return null;
        }
        hasMore = entity.hasMore();
        // The body's storelist is the rows of this page.
        return entity.getResponseData().getStorelist();
    }

    @Override
    protected boolean hasMoreData(ArrayList<StoreFollowModel.StoreModel> datas) {
        return hasMore;
    }

    @Override
    protected RecyclerViewBaseAdapter<StoreFollowModel.StoreModel, ?> createAdapter() {
        return new RecyclerViewBaseAdapter<StoreFollowModel.StoreModel, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.item_store_follow, null));
            }

            @Override
            protected void onBindDataViewHolder(SimpleViewHolder holder, StoreFollowModel.StoreModel item, int position) {
                // A row without storeinfo shows an empty name and subtitle.
                StoreFollow store = item.getStoreinfo();
                ((TextView) ViewUtil.findView(holder.itemView, R.id.tv_name)).setText(store == null ? "" : store.getStore_name());
                ((TextView) ViewUtil.findView(holder.itemView, R.id.tv_subtitle)).setText(store == null ? "" : store.getSubtitle());
            }
        }.setOnItemClickListener(new RecyclerViewBaseAdapter.OnItemClickListener<StoreFollowModel.StoreModel>() {
            @Override
            public void onItemClick(View view, StoreFollowModel.StoreModel data, int position) {
                // Rows without storeinfo ignore taps.
                if (data.getStoreinfo() != null) {
                    HrefHelper.openHref(getContext(), data.getStoreinfo().getHref());
                }
            }
        });
    }

    @Override
    protected DataMiner createRefreshDataMiner(DataMiner.DataMinerObserver observer) {
        // A refresh always starts over from page 1.
        page = 1;
        return ZData.create(HomeMiners.class).getFollowStore(page, 20, observer);
    }

    @Override
    protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver observer) {
        // Incremented before the request, so after a refresh the first load-more asks for page 2,
        // the next for page 3.
        page++;
        return ZData.create(HomeMiners.class).getFollowStore(page, 20, observer);
    }

    @Override
    public void onPageInit() {
        // The first load happens when the pager initialises this page, not in the constructor.
        startLoad();
    }

    @Override
    public void onPageShow() {

    }

    @Override
    public void onPageHide() {

    }
}
