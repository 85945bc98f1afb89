/*
 * Pull-to-refresh paged list of stores in a four-column grid, with an optional banner slider as
 * the adapter's header. Refresh requests page 1 and load-more requests the next page, both with
 * the keyword and filter map from setSearchParam and 20 entries per page. getDataFromMiner unpacks
 * each response, records whether another page may follow, and on the first page posts banner setup
 * to the UI thread. createAdapter builds the store adapter and a new slider, and tapping a store
 * opens its detail screen.
 */
package com.dorrodor.textile.shoppingmall.view.storenew.list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.activities.StoreDetailActivity;
import com.dorrodor.textile.shoppingmall.model.store.StoreSearchParam;
import com.dorrodor.textile.shoppingmall.model.storenew.StoreModelNew;
import com.dorrodor.textile.shoppingmall.service.StoreMiners;
import com.dorrodor.textile.shoppingmall.view.storenew.adapter.StoreAdapterNew;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.data.entity.BaseDataEntity;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.widget.ImageSlider;
import com.jalrator.android.framework.ui.widget.Slider;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.textile.common.router.Router;

import java.util.ArrayList;
import java.util.HashMap;

public class StoreListViewNew extends PTRListDataView<StoreModelNew.StoreListBean.StoreBean> {
    private String kewWord;
    private HashMap<String, String> paramMap;
    /**
     * The page last requested; refresh resets it to 1 and each load-more raises it by one.
     */
    private int page = 1;
    private final int pageSize = 20;
    private boolean hasMore = false;
    private ImageSlider imageSlider;

    public StoreListViewNew(Context context) {
        this(context, null);
    }

    public StoreListViewNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Starts as a four-column grid; switchMode applies the same grid again after changing the
        // adapter's mode.
        asGrid(4);
    }

    @Override
    protected ArrayList<StoreModelNew.StoreListBean.StoreBean> getDataFromMiner(DataMiner miner) {
        BaseDataEntity entity = (StoreMiners.StoreEntityNew) miner.getData();
        // A missing entity or payload ends paging and returns null as the page's data.
        if (entity == null || entity.getResponseData() == null) {
            hasMore = false;
            return null;
        }
        final StoreModelNew model = (StoreModelNew) entity.getResponseData();
        if (model.getStore_data() == null) {
            hasMore = false;
            return null;
        }
        // A page is the last once ListUtil.size of its entries is below pageSize (20). hasMoreData
        // reads only this flag.
        hasMore = (ListUtil.size(model.getStore_data().getData()) >= pageSize);
        // Banner setup touches the adapter and slider, so it is posted to the UI thread; page is
        // read when the task runs.
        TaskUtil.runOnUiThread(() -> {
            if (page <= 1) {
                initBanner(model.getBanner());
            }
        });
        return model.getStore_data().getData();
    }

    private void initBanner(final ArrayList<StoreModelNew.BannerBean> banner) {
        // When ListUtil.isEmpty holds for the banner list, the slider header is removed and nothing else
        // is set.
        if (ListUtil.isEmpty(banner)) {
            // Only the slider is ever added as a header, so any header present is removed.
            if (adapter.getHeaderCount() > 0) {
                adapter.removeHeaderView(imageSlider);
            }
            return;
        }
        // The header is added only when absent, so a repeated refresh does not stack sliders.
        if (adapter.getHeaderCount() == 0) {
            adapter.addHeaderView(imageSlider);
        }
        int size = banner.size();
        ArrayList<String> images = new ArrayList<>(size + 1);
        for (int i = 0; i < size; i++) {
            images.add(banner.get(i).getImgUrl());
        }
        imageSlider.setImages(images);
        imageSlider.setPlaceHolderId(R.drawable.bg_default);
        imageSlider.setOnSlideClickListener(new Slider.OnSlideClickListener() {
            @Override
            public void onSlideClick(Slider slider, int position) {
                // The tapped position indexes the banner list captured here, so links line up with
                // the images set above.
                Router.open(getContext(), banner.get(position).getHref());
            }
        });
        imageSlider.resume(); //要start一下才会开始轮播
    }

    @Override
    protected RecyclerViewBaseAdapter<StoreModelNew.StoreListBean.StoreBean, ?> createAdapter() {
        StoreAdapterNew adapterNew = new StoreAdapterNew();
        initAdapter(adapterNew);
        return adapterNew;
    }

    private void initAdapter(RecyclerViewBaseAdapter<StoreModelNew.StoreListBean.StoreBean, ?> adapter) {
        // Removes a slider header left from an earlier adapter before this method replaces
        // imageSlider with a new one.
        if (adapter.getHeaderCount() > 0) {
            adapter.removeHeaderView(imageSlider);
        }
        ViewGroup.MarginLayoutParams lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(0, 0, 0, 0);
        imageSlider = new ImageSlider(getContext(), null);
        imageSlider.setRatio(4.0F);
        imageSlider.setLayoutParams(lp);
        // Every store cell gets the transparent selector, and a tap opens that store's detail
        // screen with its id as a string.
        adapter.setItemBgSelector(R.drawable.ui_transparent_bg_selector);
        adapter.setOnItemClickListener(new RecyclerViewBaseAdapter.OnItemClickListener<StoreModelNew.StoreListBean.StoreBean>() {
            @Override
            public void onItemClick(View view, StoreModelNew.StoreListBean.StoreBean data, int position) {
                getContext().startActivity(StoreDetailActivity.getIntent(getContext(), data.getStore_id() + ""));
            }
        });
    }

    @Override
    protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver observer) {
        // page is raised before the request, e.g. from 1 to 2 for the first load-more.
        page = page + 1;
        DataMiner miner = ZData.create(StoreMiners.class).getStoreListNew(kewWord, page, pageSize, paramMap, observer);
        // No loading indicator is shown for either paging request.
        miner.setShowLoading(false);
        return miner;
    }

    @Override
    protected DataMiner createRefreshDataMiner(DataMiner.DataMinerObserver observer) {
        // A refresh always restarts from page 1 so the banner is set up again.
        page = 1;
        DataMiner miner = ZData.create(StoreMiners.class).getStoreListNew(kewWord, page, pageSize, paramMap, observer);
        miner.setShowLoading(false);
        return miner;
    }

    @Override
    protected boolean hasMoreData(ArrayList<StoreModelNew.StoreListBean.StoreBean> data) {
        // Ignores the data passed in and returns the flag set by the last getDataFromMiner call.
        return hasMore;
    }

    public void setSearchParam(StoreSearchParam param) {
        // A null param clears both keyword and filters, which then go to the request as null.
        this.kewWord = param != null ? param.getKeyWord() : null;
        this.paramMap = param != null ? param.getParamMap() : null;
        // Every new search starts a fresh load at once.
        startLoad();
    }

    public void switchMode(int mode) {
        ((StoreAdapterNew) getAdapter()).setMode(mode);
        asGrid(4);
    }
}
