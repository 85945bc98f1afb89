/*
 * Shows store search results with a filter bar, a category list and a store list, in either a grid
 * or a list layout. startLoad asks StoreMiners for the filter definitions. onDataSuccess binds
 * them to the filter bar, finds the goods-class filter and fills the category list from it,
 * preselecting the first entry. Category clicks, filter-bar choices and keyword searches all edit
 * one shared StoreSearchParam and pass it back to the store list. selectedModel and selectedClass
 * keep the goods-class choice, so the category list and the filter bar show the same selection
 * when the layout switches.
 */
package com.dorrodor.textile.shoppingmall.view.store;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.R2;
import com.dorrodor.textile.shoppingmall.model.store.StoreFilterModel;
import com.dorrodor.textile.shoppingmall.model.store.StoreSearchParam;
import com.dorrodor.textile.shoppingmall.service.StoreMiners;
import com.dorrodor.textile.shoppingmall.view.store.adapter.StoreCategoryAdapter;
import com.dorrodor.textile.shoppingmall.view.store.list.StoreFilterBar;
import com.dorrodor.textile.shoppingmall.view.store.list.StoreListView;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.DataRetryHandler;
import com.jalrator.android.framework.ui.data.DefaultLoadingView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;

import java.util.ArrayList;

/**
 * Serves as the observer of the filter request and as the filter bar's callback, so loaded data
 * and the user's filter choices both arrive here.
 */
public class StoreSearchMainView extends RelativeLayout implements DataMiner.DataMinerObserver, StoreFilterBar.CallBack {

    @BindView(R2.id.rv_store_class)
    RecyclerView rvStoreClass;
    @BindView(R2.id.rv_store_list)
    StoreListView rvStoreList;
    @BindView(R2.id.grid_filter)
    StoreFilterBar filterBar;
    @BindView(R2.id.loading)
    DefaultLoadingView loading;
    @BindView(R2.id.ll_content)
    LinearLayout llContent;

    /**
     * Created once in the constructor and edited in place; each change passes the same instance to
     * rvStoreList again, so earlier filters and the keyword persist.
     */
    private StoreSearchParam searchParam;
    private ArrayList<StoreFilterModel> filterData;
    /**
     * Set by initCategoryData or by a goods-class callback; both stay null if no goods-class
     * filter with entries has loaded yet.
     */
    StoreFilterModel selectedModel;
    StoreFilterModel.KeyValue selectedClass;
    // 0 宫格 1 列表
    private int type = 0;

    /**
     * List mode hides the category list and moves the goods-class selection into the filter bar
     * before the store list changes its mode.
     */
    public void asList() {
        type = 1;
        changeShowType();
        rvStoreList.switchMode(type);
    }

    public void asGrid() {
        type = 0;
        changeShowType();
        rvStoreList.switchMode(type);
    }

    /**
     * In grid mode, the adapter is null until initCategoryData has run, so the highlight is
     * restored only once categories exist; with no selection, an empty string is passed.
     */
    private void changeShowType() {
        if (type == 0) {
            filterBar.asGridFilterBar();
            rvStoreClass.setVisibility(VISIBLE);
            StoreCategoryAdapter adapter = (StoreCategoryAdapter) rvStoreClass.getAdapter();
            if (adapter != null) {
                adapter.setSelected(selectedClass == null ? "" : selectedClass.getValue());
            }
        } else {
            filterBar.asListFilterBar();
            filterBar.setSelected(selectedModel, selectedClass);
            rvStoreClass.setVisibility(GONE);
        }
    }

    public StoreSearchMainView(Context context) {
        this(context, null);
    }

    /**
     * Fields are usable only after ButterKnife.bind, which needs the inflated layout, so these
     * steps must stay in this order.
     */
    public StoreSearchMainView(Context context, AttributeSet attrs) {
        super(context, attrs);
        RelativeLayout.inflate(context, R.layout.view_store_search_main, this);
        ButterKnife.bind(this);
        searchParam = new StoreSearchParam();
        RecyclerViewUtil.setupWithDivider(rvStoreClass, getResources().getColor(R.color.line_color));
        loading.setLoadingState();
        filterBar.setCallBack(this);
    }

    /**
     * Also used for retry and after a login change; each call shows the spinner again and starts a
     * new filter request with this view as observer.
     */
    public void startLoad() {
        loading.setVisibility(VISIBLE);
        loading.setLoadingState();
        ZData.create(StoreMiners.class).getStoreFilters(this).start();
    }

    @Override
    public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
        TaskUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                llContent.setVisibility(GONE);
                loading.setErrorState(error);
                loading.setRetryHandler(new DataRetryHandler() {
                    @Override
                    public void doDataRetry() {
                        startLoad();
                    }
                });
            }
        });
        return false;
    }

    @Override
    public void onDataSuccess(DataMiner miner) {
        StoreMiners.FilterEntity entity = (StoreMiners.FilterEntity) miner.getData();
        StoreFilterModel goodsClassData = null;
        if (entity != null && ListUtil.isNotEmpty(entity.getResponseData())) {
            // There is no break, so if several filters carry the goods-class value, the last one
            // wins.
            for (StoreFilterModel filterModel : entity.getResponseData()) {
                if (StringUtil.isEqual(filterModel.getValue(), StoreFilterModel.TYPE_GOODS_CLASS)) {
                    goodsClassData = filterModel;
                }
            }
        }
        // An effectively final copy, so the anonymous Runnable below can capture it.
        StoreFilterModel finalGoodsClassData = goodsClassData;
        TaskUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loading.setVisibility(GONE);
                llContent.setVisibility(VISIBLE);
                // With a null entity, the filter bar is left unbound, but the content is still
                // shown, and initCategoryData returns at once on its null argument.
                if (entity != null) {
                    filterData = entity.getResponseData();
                    filterBar.bind(filterData);
                }
                initCategoryData(finalGoodsClassData);
            }
        });
    }

    private void initCategoryData(final StoreFilterModel model) {
        // Without goods-class entries, no adapter is set and no search param reaches the store
        // list from here.
        if (model == null || ListUtil.isEmpty(model.getSubitems())) {
            return;
        }
        final StoreCategoryAdapter adapter = new StoreCategoryAdapter();
        // A click highlights the entry by position, then goes through callBack like a filter-bar
        // choice, which updates the remembered selection and the search.
        adapter.setOnItemClickListener(new RecyclerViewBaseAdapter.OnItemClickListener<StoreFilterModel.KeyValue>() {
            @Override
            public void onItemClick(View itemView, StoreFilterModel.KeyValue item, int position) {
                adapter.setSelected(position);
                callBack(model, item);

            }
        });
        rvStoreClass.setAdapter(adapter);
        adapter.dataSetAndNotify(model.getSubitems());
        // Defaults to the first entry: for subitems [A, B], A is highlighted and the param gets
        // the key model.getValue() with the value A.getValue().
        StoreFilterModel.KeyValue value = model.getSubitems().get(0);
        adapter.setSelected(0);
        selectedModel = model;
        selectedClass = value;
        searchParam.putParam(model.getValue(), value.getValue());
        rvStoreList.setSearchParam(searchParam);
    }

    @Override
    public void callBack(StoreFilterModel selectedModel, StoreFilterModel.KeyValue selectedClass) {
        if (selectedModel != null) {
            if (StringUtil.isEqual(selectedModel.getValue(), StoreFilterModel.TYPE_GOODS_CLASS)) {
                this.selectedClass = selectedClass;
                this.selectedModel = selectedModel;
            }
            searchParam.putParam(selectedModel.getValue(), selectedClass != null ? selectedClass.getValue() : null);
            rvStoreList.setSearchParam(searchParam);
        }
    }

    /**
     * Sets the keyword on the shared param, so later filter changes keep it; the search always
     * switches to list mode.
     */
    public void search(String keyWord) {
        searchParam.setKeyWord(keyWord);
        rvStoreList.setSearchParam(searchParam);
        asList();
    }
}
