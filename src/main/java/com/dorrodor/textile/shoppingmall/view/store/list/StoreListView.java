/*
 * Shows a paged, pull-to-refresh list of stores with an image slider as its header, laid out as a
 * three-column grid or as a single list. A refresh resets the page counter to 1 and a load-more
 * raises it by one, and both ask for 15 stores using the current keyword and parameter map.
 * getDataFromMiner takes the stores out of each response, records whether more pages exist, and on
 * the first page updates the banner header on the UI thread. switchMode changes the layout and
 * adds or removes the slider header to match.
 */
package com.dorrodor.textile.shoppingmall.view.store.list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.activities.StoreDetailActivity;
import com.dorrodor.textile.shoppingmall.model.home.Banner;
import com.dorrodor.textile.shoppingmall.model.store.Store;
import com.dorrodor.textile.shoppingmall.model.store.StoreModel;
import com.dorrodor.textile.shoppingmall.model.store.StoreSearchParam;
import com.dorrodor.textile.shoppingmall.service.StoreMiners;
import com.dorrodor.textile.shoppingmall.view.store.adapter.StoreAdapter;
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

public class StoreListView extends PTRListDataView<Store> {

    /**
     * The page number is 1-based and is changed only when a request miner is created.
     */
    private int page = 1;
    private String kewWord;
    private HashMap<String, String> paramMap;

    private ImageSlider imageSlider;
    /**
     * A value of 1 means list mode with no banner header, and any other value means grid mode with
     * the banner shown.
     */
    private int viewModel = 0;
    /**
     * Holds the flag from the latest response, and hasMoreData returns it.
     */
    private boolean hasMore = false;

    public StoreListView(Context context) {
        this(context, null);
    }

    public StoreListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Starts as a three-column grid, which matches the default viewModel value of 0.
        asGrid(3);

    }

    @Override
    protected ArrayList<Store> getDataFromMiner(DataMiner miner) {
        // When the entity or its model is null the method returns null, and the banner is left
        // untouched.
        BaseDataEntity entity = (StoreMiners.StoreEntity) miner.getData();
        if (entity != null) {
            hasMore = entity.hasMore();
            final StoreModel model = (StoreModel) entity.getResponseData();
            if (model != null) {
                // Banner header is only updated when the first page is loaded
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The page is read when the runnable runs on the UI thread, not when the
                        // response arrives.
                        if (page <= 1) {
                            if (viewModel == 1) {
                                if (adapter.getHeaderCount() > 0) {
                                    adapter.removeHeaderView(imageSlider);
                                }
                                imageSlider.pause();
                            } else {
                                // In grid mode the header is added back only when the list has no
                                // data and no header yet, so the slider is never added twice.
                                if (adapter.getDataCount() == 0 && adapter.getHeaderCount() == 0) {
                                    adapter.addHeaderView(imageSlider);
                                }
                                imageSlider.resume();
                            }
                            // The banner contents are refreshed in list mode too, so switching
                            // back to grid shows the current banners.
                            initBanner(imageSlider, model.getBanner());
                        }
                    }
                });
                // The stores are returned at once, and the banner update queued above may run
                // after them.
                return model.getContents();
            }
        }
        return null;
    }

    /**
     * Builds a new slider with ratio 4 and full width, sets the item background and the click
     * handler that opens a store's detail screen, then adds the slider as a header.
     */
    private void addHeader(final RecyclerViewBaseAdapter<Store, ?> adapter) {
        if (adapter.getHeaderCount() > 0) {
            adapter.removeFooterView(imageSlider);
        }
        ViewGroup.MarginLayoutParams lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(0, 0, 0, 0);
        imageSlider = new ImageSlider(getContext(), null);
        imageSlider.setRatio(4);
        imageSlider.setLayoutParams(lp);
        adapter.setItemBgSelector(R.drawable.ui_transparent_bg_selector);
        adapter.setOnItemClickListener(new RecyclerViewBaseAdapter.OnItemClickListener<Store>() {
            @Override
            public void onItemClick(View itemView, Store item, int position) {
                getContext().startActivity(StoreDetailActivity.getIntent(getContext(),item.getStore_id()));
            }
        });
        adapter.addHeaderView(imageSlider);

    }

    /**
     * When the banner list is null or empty the slider is hidden. Otherwise it shows each banner's
     * image URL in order, so three banners give three slides.
     */
    private void initBanner(ImageSlider imageSlider,final ArrayList<Banner> banners) {
        if (ListUtil.isEmpty(banners)) {
            imageSlider.setVisibility(View.GONE);
            return;
        }
        imageSlider.setVisibility(View.VISIBLE);
        int bannerCount = banners.size();
        ArrayList<String> images = new ArrayList<>(bannerCount + 1);
        for (int i = 0; i < bannerCount; i++) {
            images.add(banners.get(i).getImgUrl());
        }
        imageSlider.setImages(images);
        imageSlider.setPlaceHolderId(R.drawable.bg_default);
        imageSlider.setOnSlideClickListener(new Slider.OnSlideClickListener() {
            @Override
            public void onSlideClick(Slider slider, int currentPosition) {
                // The slide position is used as an index into the same banners list, so slide 0
                // opens the first banner's href.
                Router.open(getContext(), banners.get(currentPosition).getHref());
            }
        });
    }

    @Override
    protected boolean hasMoreData(ArrayList<Store> datas) {
        return hasMore;
    }

    @Override
    protected RecyclerViewBaseAdapter<Store, ?> createAdapter() {
        StoreAdapter adapter = new StoreAdapter();
        addHeader(adapter);
        return adapter;
    }

    @Override
    protected DataMiner createRefreshDataMiner(DataMiner.DataMinerObserver observer) {
        page = 1;
        // The page is reset to 1 before the request, so a refresh always starts from the first
        // page.
        return ZData.getMiner(StoreMiners.class).getStoreList(kewWord, page, 15, paramMap, observer);
    }

    @Override
    protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver observer) {
        // The counter is raised before the request, so the first load-more after a refresh asks
        // for page 2.
        page += 1;
        return ZData.getMiner(StoreMiners.class).getStoreList(kewWord, page, 15, paramMap, observer);
    }

    public void setSearchParam(StoreSearchParam param) {
        // A null param clears both the keyword and the map, and startLoad then reloads the list
        // with the new values.
        this.kewWord = param != null ? param.getKeyWord() : null;
        this.paramMap = param != null ? param.getParamMap() : null;
        startLoad();
    }

    /**
     * Mode 1 gives a plain list without the slider, and the slider's playback is paused. Any other
     * mode gives a three-column grid with the slider added back if it is missing, and playback
     * resumes. The imageSlider null checks skip the header step when no slider has been built yet.
     */
    public void switchMode(int mode) {
        viewModel = mode;
        StoreAdapter adapter = (StoreAdapter) getAdapter();
        adapter.setMode(mode);
        if (mode == 1) {
            asList(0);
            if (imageSlider != null) {
                if (adapter.getHeaderCount() > 0) {
                    adapter.removeHeaderView(imageSlider);
                }
                imageSlider.pause();
            }
        } else {
            asGrid(3);
            if (imageSlider != null) {
                if (adapter.getHeaderCount() == 0) {
                    adapter.addHeaderView(imageSlider);
                }
                imageSlider.resume();
            }
        }
    }
}
