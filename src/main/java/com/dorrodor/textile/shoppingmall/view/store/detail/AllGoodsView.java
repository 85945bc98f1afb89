/*
 * Shows a store's goods as two side-by-side lists: a category list and a paged goods list. bind
 * fills the categories and records the store id in a parameter map that both lists share. Picking
 * a category writes its id into the same map and reloads the goods list. That list then calls back
 * into this view through MinerProvider: first to build each page request from the map, then to
 * pull the goods out of the response.
 */
package com.dorrodor.textile.shoppingmall.view.store.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.R2;
import com.dorrodor.textile.shoppingmall.model.goods.Goods;
import com.dorrodor.textile.shoppingmall.model.goods.GoodsModel;
import com.dorrodor.textile.shoppingmall.model.store.StoreDetailModel;
import com.dorrodor.textile.shoppingmall.model.store.StoreGoodsCategory;
import com.dorrodor.textile.shoppingmall.service.GoodsMiners;
import com.dorrodor.textile.shoppingmall.view.store.adapter.StoreDetailCategoryAdapter;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.Bindable;
import com.jalrator.android.framework.ui.recyclerview.ListDivider;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ListUtil;

import java.util.ArrayList;

public class AllGoodsView extends LinearLayout implements Bindable<StoreDetailModel>, StoreGoodsListView.MinerProvider {
    @BindView(R2.id.rv_category)
    ZRecyclerView rvCategory;
    @BindView(R2.id.rv_goods_list)
    StoreGoodsListView rvGoodsList;
    private StoreDetailCategoryAdapter categoryAdapter;
    /**
     * Request parameters sent with every goods page: "store_id" from bind and "stc_id" from the
     * selected category. A later put replaces the earlier value, so only the latest store and
     * category are sent.
     */
    private ArrayMap<String, String> arrayMap;

    public AllGoodsView(Context context) {
        this(context, null);
    }

    public AllGoodsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.HORIZONTAL);
        inflate(context, R.layout.view_store_detail_all_goods, this);
        // Binding has to come before the list setup below, because rvCategory and rvGoodsList stay
        // null until it runs.
        ButterKnife.bind(this);

        arrayMap = new ArrayMap<>();

        // Pull-to-refresh is off; reloads of the goods list come only from a category selection.
        rvGoodsList.setCanRefresh(false);
        RecyclerViewUtil.setupWithDivider(rvCategory, -855310);
        categoryAdapter = new StoreDetailCategoryAdapter();
        categoryAdapter.setOnSelectedCallBack(new StoreDetailCategoryAdapter.OnSelectedCallBack() {
            @Override
            public void onSelected(int index, int dataIndex, StoreGoodsCategory data) {
                // The id is stored before cleanAndReload, so the first page of the reload already
                // carries the new category.
                arrayMap.put("stc_id", data.getStc_id());
                rvGoodsList.cleanAndReload();
            }
        });
        rvCategory.setAdapter(categoryAdapter);
        rvGoodsList.asListView(new ListDivider(getContext(), 1,
                DensityUtil.dip2px(getContext(), 5),
                getResources().getColor(R.color.common_bg_dark)));
        // With this view as provider, the goods list asks createRefreshMiner for each page request
        // and getGoodsList for each page's items.
        rvGoodsList.setProvider(this);
    }

    @Override
    public void bind(StoreDetailModel model) {
        if (model == null) {
            return;
        }
        // Without storeinfo, "store_id" keeps the value from an earlier bind, or stays absent if
        // there was none.
        if (model.getStoreinfo() != null) {
            arrayMap.put("store_id", model.getStoreinfo().getStore_id());
        }
        rvCategory.setVisibility(ListUtil.isNotEmpty(model.getStore_class()) ? VISIBLE : GONE);
        // The expand state is sized to the category count before the categories are handed to the
        // adapter.
        categoryAdapter.initExpandState(ListUtil.size(model.getStore_class()));
        categoryAdapter.dataSet(model.getStore_class());
        // The default selection is made only after dataSet, so it picks from the categories just
        // set.
        categoryAdapter.setSelectedDefault();
    }


    @Override
    public DataMiner createRefreshMiner(int currentPage, DataMiner.DataMinerObserver observer) {
        // Pages hold 10 goods each. The map goes in as a whole, so each page uses the store and
        // category current at the time of the request.
        DataMiner listMiner = ZData.create(GoodsMiners.class).getGoodsList2(currentPage, 10, arrayMap, observer);
        // The cache is off, so a reload after a category change fetches fresh results.
        listMiner.setUseCache(false);
        return listMiner;
    }

    @Override
    public ArrayList<Goods> getGoodsList(DataMiner miner) {
        // The cast relies on the miner having been built by createRefreshMiner through
        // getGoodsList2.
        GoodsMiners.GoodsListEntity2 entity = (GoodsMiners.GoodsListEntity2) miner.getData();
        // Returns null, not an empty list, when the response or its data is missing, so the caller
        // has to handle null.
        if (entity == null) {
            return null;
        }
        GoodsModel data = entity.getResponseData();
        if (data == null) {
            return null;
        }
        return data.getDatas();
    }
}
