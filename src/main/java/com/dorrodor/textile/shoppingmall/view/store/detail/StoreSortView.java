/*
 * Builds a pull-to-refresh store page. It has one header row with the store's info and a
 * horizontal list of custom categories, and below it a list that groups entries by year. Each year
 * row shows a two-column grid of time strings. The header is filled from a miner group whose first
 * result is the store detail and whose second is the store class data, while the list comes from
 * its own store class request. Taps on the "all" block or on a time entry route to the goods list
 * page. Follow events from the event bus reach the info header once it has been bound.
 */
package com.dorrodor.textile.shoppingmall.view.store.detail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.store.StoreClassModel;
import com.dorrodor.textile.shoppingmall.model.store.StoreDetailModel;
import com.dorrodor.textile.shoppingmall.service.StoreMiners;
import com.dorrodor.textile.shoppingmall.view.store.adapter.StoreCustomSortAdapter;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.DataMinerGroup;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.PTRHeaderListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.eventbus.EventBusHelper;
import com.jalrator.textile.common.eventbus.StoreFollowEvent;
import com.jalrator.textile.common.router.Router;
import com.jalrator.textile.common.ui.SimpleGridView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StoreSortView extends PTRHeaderListDataView<StoreClassModel.DateClassBean> implements View.OnClickListener {

    /**
     * Set only by the three-argument constructor and used in every request and route; it stays
     * null when the two-argument constructor is used.
     */
    private String storeId;
    /**
     * Assigned in bindHeaderView, so it is null until the header has been bound; storeFollowEvent
     * checks for that.
     */
    private StoreDetailesInfoHeaderView infoHeaderView;
    /**
     * Created lazily on the first bind and reused when the header is bound again.
     */
    private StoreCustomSortAdapter storeCustomSortAdapter;

    public StoreSortView(Context context) {
        // Delegates with an empty store id, so requests and routes carry an empty id.
        this(context, null, "");
    }

    public StoreSortView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StoreSortView(Context context, AttributeSet attrs, String storeId) {
        super(context, attrs);
        this.storeId = storeId;
        // The list has no paging, which matches createListLoadMoreDataMiner returning null.
        setCanLoadMore(false);
        asList(0);
        // Registers this view with the event bus so that storeFollowEvent receives follow events.
        EventBusHelper.register(getContext(), this);
    }

    @Override
    protected int getHeaderCount() {
        // The page has a single header, which holds both the store info and the custom categories.
        return 1;
    }

    @Override
    protected View createHeaderView(int headerPos) {
        return View.inflate(getContext(), R.layout.view_store_sort, null);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void bindHeaderView(int headerPos, View headerView, DataMinerGroup minerGroup) {
        infoHeaderView = ViewUtil.findView(headerView, R.id.info_header_view);
        RecyclerView customSortRecycler = ViewUtil.findView(headerView, R.id.recyclerview_custom_sort);
        LinearLayout allLayout = ViewUtil.findView(headerView, R.id.ll_all_layout);
        LinearLayout customLayout = ViewUtil.findView(headerView, R.id.ll_custom_layout);
        allLayout.setOnClickListener(this);
        // Position 0 of the group is expected to hold a StoreDetailEntity, and unlike position 1
        // it is not null-checked.
        StoreDetailModel storeDetailModel = ((StoreMiners.StoreDetailEntity) minerGroup.getDataAt(0)).getResponseData();
        infoHeaderView.initData(storeDetailModel, storeId);
        // When position 1 or its response is null, the custom category block keeps whatever state
        // it had.
        StoreMiners.StoreClassEntity storeClassEntity = (StoreMiners.StoreClassEntity) minerGroup.getDataAt(1);
        if (storeClassEntity != null) {
            StoreClassModel storeClassModel = storeClassEntity.getResponseData();
            if (storeClassModel != null) {
                List<StoreClassModel.StoreClassBean> store_class = storeClassModel.getStore_class();
                if (storeCustomSortAdapter == null) {
                    storeCustomSortAdapter = new StoreCustomSortAdapter();
                }
                storeCustomSortAdapter.setStoreId(storeId);
                customSortRecycler.setAdapter(storeCustomSortAdapter);
                RecyclerViewUtil.setLinearLayoutManager(customSortRecycler, 0);
                // The cast needs getStore_class to return an ArrayList, or a ClassCastException is
                // thrown.
                storeCustomSortAdapter.dataSetAndNotify((ArrayList<StoreClassModel.StoreClassBean>) store_class);
                // Hides the custom category block when the store has no custom classes.
                customLayout.setVisibility(ListUtil.isEmpty(store_class) ? GONE : VISIBLE);
            }
        }
    }

    @Override
    protected DataMiner createHeaderMiner(int headerPos, DataMiner.DataMinerObserver minerObserver) {
        DataMiner dataMiner = ZData.create(StoreMiners.class).getStoreHomePhp(storeId, minerObserver);
        // Cache is off, so each header load fetches fresh store details.
        dataMiner.setUseCache(false);
        return dataMiner;
    }

    @Override
    protected RecyclerViewBaseAdapter<StoreClassModel.DateClassBean, ?> createListAdapter() {
        return new RecyclerViewBaseAdapter<StoreClassModel.DateClassBean, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int dataViewType) {
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.item_time_sort_view, null));
            }

            @Override
            protected void onBindDataViewHolder(SimpleViewHolder holder, StoreClassModel.DateClassBean data, int dataPos) {
                TextView categoryName = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_category);
                SimpleGridView subCategoryGrid = ViewUtil.findView(holder.itemView, R.id.grid_sub_category);
                categoryName.setText(data.getYear());
                List<String> yearData = data.getList();
                // A null list hides the grid here, and an empty list is hidden inside
                // bindSubCategory.
                if (yearData != null) {
                    bindSubCategory(holder.itemView.getContext(), subCategoryGrid, (ArrayList<String>) yearData);
                } else {
                    subCategoryGrid.setVisibility(GONE);
                }
            }
        };
    }

    @Override
    protected DataMiner createListLoadMoreDataMiner(DataMiner.DataMinerObserver minerObserver) {
        return null;
    }

    @Override
    protected ArrayList<StoreClassModel.DateClassBean> getListDataFromMiner(DataMiner dataMiner) {
        // The refresh miner's data is a StoreClassEntity, the same response type as header
        // position 1, but the list reads its date_class part.
        StoreMiners.StoreClassEntity dataEntity = (StoreMiners.StoreClassEntity) dataMiner.getData();
        StoreClassModel listDataModel = dataEntity.getResponseData();
        return listDataModel.getDate_class();
    }

    @Override
    protected DataMiner createListRefreshDataMiner(DataMiner dataMiner, DataMiner.DataMinerObserver minerObserver) {
        // Refreshing the list sends a new store class request for this store with the cache turned
        // off.
        DataMiner dataMinerNew = ZData.create(StoreMiners.class).getStoreClass(storeId, minerObserver);
        dataMinerNew.setUseCache(false);
        return dataMinerNew;
    }

    private void bindSubCategory(final Context context, SimpleGridView mSimpleGridView,
                                 final ArrayList<String> data) {
        // Returns early with the grid hidden, leaving any earlier adapter in place.
        if (ListUtil.isEmpty(data)) {
            mSimpleGridView.setVisibility(GONE);
            return;
        }
        // Draws 9dp white vertical lines between the cells.
        mSimpleGridView.setLineWidth(DensityUtil.dip2px(context, 9.0F));
        mSimpleGridView.setLineColorResId(R.color.common_white);
        mSimpleGridView.setDrawVerticalLine(true);
        mSimpleGridView.setVisibility(VISIBLE);
        mSimpleGridView.setAdapter(new SimpleGridView.Adapter() {
            @Override
            public int getCount() {
                return ListUtil.size(data);
            }

            @Override
            public View getView(Context context, int position) {
                View view = View.inflate(context, R.layout.item_shop_sub_category, null);
                TextView tvSubName = ViewUtil.findView(view, R.id.tv_sub_name);
                // The position indexes into the data list captured when this adapter was built.
                tvSubName.setText(data.get(position));
                tvSubName.setTextColor(context.getResources().getColor(R.color.color_333333));
                return view;
            }

            @Override
            public int getMaxColumn() {
                return 2;
            }
        });
        mSimpleGridView.setOnItemClickListener(new SimpleGridView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The tapped string becomes the param_time value in the route.
                String time = data.get(position);
                open(context, time);
                // Rebinds the list rows through the base class adapter after navigating.
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void open(Context context, String time) {
        // Values are concatenated as they are, so storeId "s1" and time "t1" give
        // "GoodsListActivity?param_storeid=s1&param_time=t1".
        Router.openPage(context, "GoodsListActivity?param_storeid=" + storeId + "&param_time=" + time);
    }

    @Override
    public void onClick(View view) {
        // Only the "all" layout registers this listener, so other ids are ignored.
        if (view.getId() == R.id.ll_all_layout) {
            Router.openPage(getContext(), "GoodsListActivity?param_storeid=" + storeId);
        }
    }

    /**
     * Events are delivered on the main thread so the header view can be updated directly; events
     * that arrive before the first bind are dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void storeFollowEvent(StoreFollowEvent event) {
        if (infoHeaderView != null) {
            infoHeaderView.setFollowed(event);
        }
    }
}
