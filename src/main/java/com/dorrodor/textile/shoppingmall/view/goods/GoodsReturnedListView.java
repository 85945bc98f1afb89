/*
 * Lists returned goods from GoodsMiners.getGoodsReturnedList, ten per page, with rows drawn by
 * GoodsReturnedListAdapter. A single page counter drives paging: a refresh resets it to 1, and
 * each load-more increments it before asking. The five filters set by setSearchData are read each
 * time a miner is built.
 */
package com.dorrodor.textile.shoppingmall.view.goods;

import android.content.Context;
import android.util.AttributeSet;

import com.dorrodor.textile.shoppingmall.model.goods.GoodsReturnedListModel;
import com.dorrodor.textile.shoppingmall.service.GoodsMiners;
import com.dorrodor.textile.shoppingmall.view.goods.adapter.GoodsReturnedListAdapter;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;

import java.util.ArrayList;

/**
 * 退货商品列表, paged 10 a page and filtered by the five search fields of setSearchData.
 */
public class GoodsReturnedListView extends PTRListDataView<GoodsReturnedListModel.DataBean> {
    /**
     * Page number of the latest request. It is advanced before the load-more request is made, not
     * after its response arrives.
     */
    private int page = 1;
    /**
     * Filters start as empty strings, not null.
     */
    private String storeName = "";
    private String goodsName = "";
    private String refundSn = "";
    private String uniqueCode = "";
    private String orderSn = "";

    public GoodsReturnedListView(Context context) {
        this(context, null);
    }

    public GoodsReturnedListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        asList(0);
    }

    /**
     * Only stores the filter; it takes effect on the next load.
     */
    public void setSearchData(String storeName, String goodsName, String refundSn, String uniqueCode, String orderSn) {
        this.storeName = storeName;
        this.goodsName = goodsName;
        this.refundSn = refundSn;
        this.uniqueCode = uniqueCode;
        this.orderSn = orderSn;
    }

    @Override
    protected RecyclerViewBaseAdapter<GoodsReturnedListModel.DataBean, ?> createAdapter() {
        return new GoodsReturnedListAdapter();
    }

    @Override
    protected DataMiner createRefreshDataMiner(DataMiner.DataMinerObserver observer) {
        // Reset so that a refresh always fetches the first page with the current filters.
        page = 1;
        return ZData.create(GoodsMiners.class).getGoodsReturnedList(page, 10, storeName, goodsName, refundSn, uniqueCode, orderSn, observer);
    }

    @Override
    protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver observer) {
        // For example, after a refresh (page 1) the first load-more asks for page 2 and the next
        // one asks for page 3.
        page++;
        return ZData.create(GoodsMiners.class).getGoodsReturnedList(page, 10, storeName, goodsName, refundSn, uniqueCode, orderSn, observer);
    }

    @Override
    protected ArrayList<GoodsReturnedListModel.DataBean> getDataFromMiner(DataMiner miner) {
        GoodsMiners.GoodsReturnedListEntity entity = (GoodsMiners.GoodsReturnedListEntity) miner.getData();
        // Null when the entity or its responseData is missing; otherwise the page's list.
        return entity == null || entity.getResponseData() == null ? null : entity.getResponseData().getData();
    }
}
