/*
 * Pull-to-refresh grid of goods whose pages come from a MinerProvider the host supplies, with
 * pageIndex counting which page to ask for. The framework asks for two headers. createHeaderView
 * builds them and createHeaderMiner requests data only for the advert. bindHeaderView then gives
 * them a height once hasHeader is true. Sort-bar events and filter clicks go to listeners the host
 * sets through the setters. The provider and showAdv are read when the framework creates its
 * miners, so they must be set before loading starts.
 */
package com.dorrodor.textile.shoppingmall.view.newproduct;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.activities.GoodsDetailActivity;
import com.dorrodor.textile.shoppingmall.model.goods.Goods;
import com.dorrodor.textile.shoppingmall.model.goods.GoodsModel;
import com.dorrodor.textile.shoppingmall.model.goods.KeywordAdvertModel;
import com.dorrodor.textile.shoppingmall.service.GoodsMiners;
import com.dorrodor.textile.shoppingmall.view.goods.adapter.GoodsListAdapter;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.DataMinerGroup;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.PTRHeaderListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;

import java.util.ArrayList;

/**
 * New goods in two columns under two headers: the top adverts of the chosen category (position 0,
 * loaded only with setShowAdv(true)) and the sort bar GoodsListOrderBar2 (position 1, pinned while
 * scrolling). The pages come from the MinerProvider.
 */
public class NewProductListView extends PTRHeaderListDataView<Goods> {

    /**
     * Header positions, matching getHeaderCount of 2.
     */
    private static final int HEADER_ADVERT = 0;
    private static final int HEADER_ORDER_BAR = 1;

    /**
     * Null makes both the refresh and the load-more methods return no miner.
     */
    private MinerProvider provider;
    private OnRefreshListener onRefreshListener;
    private View.OnClickListener filterViewOnClickListener;
    private GoodsListOrderBar2.OnOrderCallBack onOrderCallBack;
    private boolean showAdv;
    private boolean hasHeader;
    /**
     * Last value given to setFilterStatus, copied into each sort bar as it is built.
     */
    private String filterStatus;
    /**
     * Page number of the last request: refresh, then two load-mores, asks for pages 1, 2 and 3.
     */
    private int pageIndex = 1;
    /**
     * Made by createHeaderView, which first runs in the framework list's constructor, before this
     * class's fields are set.
     */
    private ArrayList<GoodsListOrderBar2> orderBars;

    public NewProductListView(Context context) {
        this(context, null);
    }

    public NewProductListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        asStaggered(2, null);
    }

    @Override
    protected int getHeaderCount() {
        // Must agree with createHeaderView and createHeaderMiner. Position 0 is the advert and any
        // other position gets a sort bar.
        return 2;
    }

    @Override
    protected int getStickHeader() {
        return HEADER_ORDER_BAR;
    }

    /**
     * Headers start 0 high; bindHeaderView opens the ones that have something to show.
     */
    @Override
    protected View createHeaderView(int position) {
        View header;
        // Every position other than 0 builds a new sort bar, so each such call adds one more bar
        // to orderBars.
        if (position == HEADER_ADVERT) {
            header = new GoodsListTopAdvertView2(getContext());
        } else {
            GoodsListOrderBar2 orderBar = new GoodsListOrderBar2(getContext());
            // These wrappers read the listener fields at click time, so a listener set after this
            // bar was built still receives its events.
            orderBar.setFilterViewOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (filterViewOnClickListener != null) {
                        filterViewOnClickListener.onClick(v);
                    }
                }
            });
            orderBar.setOnOrderCallBack(new GoodsListOrderBar2.OnOrderCallBack() {
                @Override
                public void onCallBack(String orderkey, String order) {
                    if (onOrderCallBack != null) {
                        onOrderCallBack.onCallBack(orderkey, order);
                    }
                }

                @Override
                public void onNewProductsTime(String time) {
                    if (onOrderCallBack != null) {
                        onOrderCallBack.onNewProductsTime(time);
                    }
                }
            });
            if (filterStatus != null) {
                orderBar.setFilterStatus(filterStatus);
            }
            // Created lazily here because the field has no initializer. An initializer would run
            // after the super constructor and throw away the bar added here.
            if (orderBars == null) {
                orderBars = new ArrayList<>();
            }
            orderBars.add(orderBar);
            header = orderBar;
        }
        header.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        return header;
    }

    @Override
    protected DataMiner createHeaderMiner(int position, DataMiner.DataMinerObserver observer) {
        // Only header 0, and only with showAdv set, gets a request. The sort bar and a hidden
        // advert get null.
        if (position != HEADER_ADVERT || !showAdv) {
            return null;
        }
        // gc_id is null when there is no provider or no parameters map. A query holding gc_id=12
        // asks for adverts of category 12.
        String gcId = provider == null || provider.getParameters() == null ? null : provider.getParameters().get("gc_id");
        DataMiner miner = ZData.create(GoodsMiners.class).getKeywordAdvert(gcId, "", "app_top_banner", observer);
        // The advert request runs without a loading indicator.
        miner.setShowLoading(false);
        return miner;
    }

    @Override
    protected void bindHeaderView(int position, View headerView, DataMinerGroup group) {
        ViewGroup.LayoutParams layoutParams = headerView.getLayoutParams();
        // Nothing gets a height while hasHeader is false or while the view has no layout params.
        if (!hasHeader || layoutParams == null) {
            return;
        }
        if (headerView instanceof GoodsListTopAdvertView2) {
            // getTopAdvert returns null for any missing level or an empty body. Then the advert
            // keeps its old data and is set 1 high. Otherwise it wraps its content. The sort bar
            // always wraps.
            ArrayList<KeywordAdvertModel.ContentBean.KeywordAdvertBean> adverts = getTopAdvert(group);
            if (adverts != null) {
                ((GoodsListTopAdvertView2) headerView).setData(adverts);
            }
            layoutParams.height = adverts == null ? 1 : ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        // Needed so the changed height is laid out.
        headerView.requestLayout();
    }

    /**
     * Walks entity, then response, then content, then body. It returns null at the first missing
     * level or for an empty body, so the caller only has to test for null.
     */
    private ArrayList<KeywordAdvertModel.ContentBean.KeywordAdvertBean> getTopAdvert(DataMinerGroup group) {
        GoodsMiners.KeywordAdvertEntity entity = (GoodsMiners.KeywordAdvertEntity) group.getDataAt(HEADER_ADVERT);
        if (entity == null || entity.getResponseData() == null || entity.getResponseData().getContent() == null) {
            return null;
        }
        ArrayList<KeywordAdvertModel.ContentBean.KeywordAdvertBean> body = entity.getResponseData().getContent().getBody();
        return body == null || body.isEmpty() ? null : body;
    }

    @Override
    protected RecyclerViewBaseAdapter<Goods, ?> createListAdapter() {
        GoodsListAdapter adapter = new GoodsListAdapter();
        // The grid layout is set on the adapter as well as on the list. A tap opens the goods
        // detail screen for that item's goods_id.
        adapter.setItemBgSelector(R.drawable.ui_transparent_bg_selector);
        adapter.asGrid();
        adapter.setOnItemClickListener(new RecyclerViewBaseAdapter.OnItemClickListener<Goods>() {
            @Override
            public void onItemClick(View v, Goods goods, int position) {
                getContext().startActivity(GoodsDetailActivity.getIntent(getContext(), goods.getGoods_id()));
            }
        });
        return adapter;
    }

    @Override
    protected DataMiner createListRefreshDataMiner(DataMiner lastMiner, DataMiner.DataMinerObserver observer) {
        // Refresh always restarts at page 1, dropping the load-more count.
        pageIndex = 1;
        return provider == null ? null : provider.createRefreshMiner(pageIndex, observer);
    }

    @Override
    protected DataMiner createListLoadMoreDataMiner(DataMiner.DataMinerObserver observer) {
        // The counter rises before the provider is asked, even when there is no provider and
        // nothing loads.
        pageIndex++;
        return provider == null ? null : provider.createRefreshMiner(pageIndex, observer);
    }

    @Override
    protected ArrayList<Goods> getListDataFromMiner(DataMiner miner) {
        // Returns null when the miner has no entity, or when the entity has no response body.
        GoodsMiners.GoodsListEntity2 entity = (GoodsMiners.GoodsListEntity2) miner.getData();
        GoodsModel model = entity == null ? null : entity.getResponseData();
        return model == null ? null : model.getDatas();
    }

    @Override
    public void onPtrRefresh() {
        // The listener hears of the pull before the framework starts the reload.
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh();
        }
        super.onPtrRefresh();
    }

    /**
     * The name on the sort bar's category button; kept for a bar made later.
     */
    public void setFilterStatus(String filterStatus) {
        this.filterStatus = filterStatus;
        // Bars already built get the new status at once.
        for (GoodsListOrderBar2 orderBar : orderBars) {
            orderBar.setFilterStatus(filterStatus);
        }
    }

    public void setFilterViewOnClickListener(View.OnClickListener filterViewOnClickListener) {
        this.filterViewOnClickListener = filterViewOnClickListener;
    }

    public void setOnOrderCallBack(GoodsListOrderBar2.OnOrderCallBack onOrderCallBack) {
        this.onOrderCallBack = onOrderCallBack;
    }

    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    public void setProvider(MinerProvider provider) {
        this.provider = provider;
    }

    /**
     * Read only in createHeaderMiner, so it must be set before the headers' miners are made.
     */
    public void setShowAdv(boolean showAdv) {
        this.showAdv = showAdv;
    }

    /**
     * Set this before the headers are bound, or they stay 0 high.
     */
    public void setHasHeader(boolean hasHeader) {
        this.hasHeader = hasHeader;
    }

    /**
     * Builds the request of each page and holds the query (gc_id is read from it).
     */
    public interface MinerProvider {
        /**
         * nextPage is 1 on a refresh and rises by one with each load-more.
         */
        DataMiner createRefreshMiner(int nextPage, DataMiner.DataMinerObserver callback);

        ArrayMap<String, String> getParameters();
    }

    public interface OnRefreshListener {
        void onRefresh();
    }
}
