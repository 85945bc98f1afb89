/*
 * Shows the mall home page as a pull-to-refresh, two-column grid of recommended goods below
 * headers built from the home discover data. When onlyRefreshList is false, a refresh fetches a
 * group of three requests (discover, first goods page, navigation). getDataFromMiner returns the
 * goods from that group and posts createHeader and the navigation setup to run afterwards; other
 * refreshes fetch only the goods page for the current keyword. createHeader ends with a row of
 * keyword tabs whose header index becomes stickPosition, and the scroll listener lays a second
 * copy, stickView, over the list once it reaches that index; the two copies share scrolling and
 * selection. fakeLoadingView is put into the list as a header to show the loading, error or empty
 * state of the goods request.
 */
package com.dorrodor.textile.shoppingmall.view.home;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrodor.textile.shoppingmall.MyInitADVUtil;
import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.activities.GoodsListActivity;
import com.dorrodor.textile.shoppingmall.model.goods.Goods;
import com.dorrodor.textile.shoppingmall.model.goods.GoodsModel;
import com.dorrodor.textile.shoppingmall.model.home.AdvListModel;
import com.dorrodor.textile.shoppingmall.model.home.AlertModel;
import com.dorrodor.textile.shoppingmall.model.home.Banner;
import com.dorrodor.textile.shoppingmall.model.home.DiscoverModel;
import com.dorrodor.textile.shoppingmall.model.home.HotKeyModel;
import com.dorrodor.textile.shoppingmall.model.home.Navigation;
import com.dorrodor.textile.shoppingmall.model.home.NavigationModel;
import com.dorrodor.textile.shoppingmall.model.home.PopularityModel;
import com.dorrodor.textile.shoppingmall.model.home.TemplateModel;
import com.dorrodor.textile.shoppingmall.service.GoodsMiners;
import com.dorrodor.textile.shoppingmall.service.HomeMiners;
import com.dorrodor.textile.shoppingmall.view.HorizontalBannerView;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.DataMinerGroup;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.data.entity.BaseDataEntity;
import com.jalrator.android.framework.image.ZImage;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.data.DataRetryHandler;
import com.jalrator.android.framework.ui.data.ListLoadingView;
import com.jalrator.android.framework.ui.data.LoadingView;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.ui.viewpager.Page;
import com.jalrator.android.framework.ui.widget.GradationHorizontalScrollView;
import com.jalrator.android.framework.ui.widget.ImageSlider;
import com.jalrator.android.framework.ui.widget.Slider;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.NumberUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.router.Router;
import com.jalrator.textile.common.setting.SettingManager;
import com.jalrator.textile.common.tools.BackTotopUtil;
import com.jalrator.textile.common.ui.dialog.ZTipDialog;
import com.jalrator.textile.common.user.LoginManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementing Page lets a pager call onPageInit to start loading, and onPageShow or onPageHide to
 * resume or pause the moving parts of the headers.
 */
public class ShoppingMallMainView extends PTRListDataView<Goods> implements Page {

    /**
     * Values for refreshStrategy, which refreshWithLoadingMessage reads: ONLY_LIST makes a refresh
     * fetch just the goods page, while HEAD_AND_LIST clears the items and fetches the header data
     * as well.
     */
    public static final int REFRESH_STRATEGY_ONLY_LIST = 0;
    public static final int REFRESH_STRATEGY_HEAD_AND_LIST = 1;


    /**
     * The views from imageSlider down to rankingView are found inside the top header that
     * createHeader inflates. They stay null until the first discover response arrives, which is
     * why pause and resume check them.
     */
    private ImageSlider imageSlider;
    private MallNavSlider navigationSlider;
    private LinearLayout brandOnSaleContainer;
    private MallRankingView rankingView;
    /**
     * Set from outside through setViewBack2Top. The scroll listener reads it without a null check,
     * so it must be set before the list can scroll.
     */
    private View viewBack2Top;

    /**
     * hasMore is copied from each goods response and returned by hasMoreData. pageNum is the last
     * goods page requested: it is reset to 1 on refresh and increased before each load-more.
     */
    private boolean hasMore = true;
    private int pageNum = 1;
    /**
     * Selects between the single goods request and the three-request group in
     * createRefreshDataMiner, and decides how getDataFromMiner reads the result.
     */
    private boolean onlyRefreshList = false;
    private int refreshStrategy = REFRESH_STRATEGY_ONLY_LIST;//刷新策略
    /**
     * Adapter position of the in-list keyword tab header, or -1 while there is none.
     * goodsHeaderView is that header and stickView is the copy pinned over the list.
     */
    private int stickPosition = -1;
    private GradationHorizontalScrollView goodsHeaderView,stickView;
    private ViewGroup keyView;
    /**
     * Name of the selected tab, sent as the keyword condition of every goods request. It stays
     * empty until checkedTab selects a tab.
     */
    private String keyword = "";
    /**
     * True while a user-pulled refresh is running, so that its error is not also put into the list
     * as the fakeLoadingView header. The next success or error clears it.
     */
    private boolean userTriggerRefresh = false;
    /**
     * Loading view that is added to and removed from the adapter's headers to show the loading,
     * error and empty states of the goods list.
     */
    private LoadingView fakeLoadingView;


    public ShoppingMallMainView(Context context) {
        this(context, null);
    }

    public ShoppingMallMainView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Retrying from the error state re-runs refresh with FailThenStale.
        this.fakeLoadingView = createLoadingView(context);
        this.fakeLoadingView.setRetryHandler(new DataRetryHandler() {
            @Override
            public void doDataRetry() {
                refresh(DataMiner.FetchType.FailThenStale);
            }
        });
        // Full-size layout params let the view fill the list when it is added as a header. Params
        // that are already set are kept.
        if(((View)fakeLoadingView).getLayoutParams() == null){
            ((View)fakeLoadingView).setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // Two goods per row. The item margins in onBindDataViewHolder rely on this column count.
        asGrid(2);
        setCanLoadMore(true);
    }

    /**
     * Stops the animated parts of the header: the banner slider, the ranking view, any views
     * tagged qualityselect or bigscreenad, and every header that is itself a Page. resume undoes
     * each step.
     */
    private void pause(){
        if(imageSlider != null){
            imageSlider.pause();
        }
        if(rankingView != null){
            rankingView.pause();
        }
        // The tagged views are not kept in fields, so they are looked up again on each call. Views
        // that are not present are skipped.
        QualitySelectView qualitySelectView = (QualitySelectView) findViewWithTag("qualityselect");
        BigScreenAdView bigScreenAdView = (BigScreenAdView) findViewWithTag("bigscreenad");
        if(qualitySelectView != null){
            qualitySelectView.pause();
        }
        if(bigScreenAdView != null){
            bigScreenAdView.pause();
        }
        int headerCount = adapter.getHeaderCount();
        if (headerCount > 0) {
            ArrayList<View> headers = adapter.getHeaders();
            for (int i = 0; i < headerCount; i++) {
                View view = headers.get(i);
                if (view instanceof Page) {
                    ((Page) view).onPageHide();
                }
            }
        }
    }

    private void resume(){
        if(imageSlider != null){
            imageSlider.resume();
        }
        if(rankingView != null){
            rankingView.resume();
        }
        QualitySelectView qualitySelectView = (QualitySelectView) findViewWithTag("qualityselect");
        BigScreenAdView bigScreenAdView = (BigScreenAdView) findViewWithTag("bigscreenad");
        if(qualitySelectView != null){
            qualitySelectView.resume();
        }
        if(bigScreenAdView != null){
            bigScreenAdView.resume();
        }
        int headerCount = adapter.getHeaderCount();
        if (headerCount > 0) {
            ArrayList<View> headers = adapter.getHeaders();
            for (int i = 0; i < headerCount; i++) {
                View view = headers.get(i);
                if (view instanceof Page) {
                    ((Page) view).onPageShow();
                }
            }
        }
    }

    @Override
    protected RecyclerViewBaseAdapter<Goods, ?> createAdapter() {
        // Each goods cell is inflated per view holder and bound with its image, cloud badge, name
        // and formatted price.
        return new RecyclerViewBaseAdapter<Goods, SimpleViewHolder>(){

            @Override
            protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
                View itemView = View.inflate(parent.getContext(), R.layout.home_like_goods_item, null);
                return new SimpleViewHolder(itemView);
            }

            @Override
            protected void onBindDataViewHolder(SimpleViewHolder holder, Goods data, int position) {
                ViewGroup.MarginLayoutParams lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // With two columns, even data positions land in the left column and odd ones in
                // the right. Position 0 gets margins 10,10,5,10 and position 1 gets 5,10,10,10, so
                // the centre gap (5+5) equals each outer edge (10).
                if((position + 1) % 2 !=0){
                    lp.setMargins(10, 10, 5, 10);
                }else{
                    lp.setMargins(5, 10, 10, 10);
                }
                holder.itemView.setLayoutParams(lp);
                ZImageView imageView = ViewUtil.findView(holder.itemView, R.id.image);
                ImageView imageCloud = ViewUtil.findView(holder.itemView, R.id.image_cloud);
                imageView.suggestResize(ZImage.DEFAULT_RESIZE.width, ZImage.DEFAULT_RESIZE.height);

                TextView title = ViewUtil.findView(holder.itemView, R.id.title);
                TextView tvSubTitle = ViewUtil.findView(holder.itemView, R.id.tv_sub_title);
                TextView price = ViewUtil.findView(holder.itemView, R.id.price);
                // Both visibilities are set explicitly because holders are reused, and a badge
                // left over from an earlier item would otherwise stay visible.
                if(data.isIs_yuncang()){
                    imageCloud.setVisibility(View.VISIBLE);
                }else{
                    imageCloud.setVisibility(View.GONE);
                }
                imageView.load(data.getGoods_image_url());
                title.setText(data.getGoods_name());
                price.setText(StringUtil.formatPrice(data.getGoods_price()));
            }
        }.setOnItemClickListener(new RecyclerViewBaseAdapter.OnItemClickListener<Goods>() {
            @Override
            public void onItemClick(View itemView, Goods data, int position) {
                // The goods link is always opened. Only goods with a non-empty recommend id are
                // also reported, with a 1-based coordinate; for example, position 2 is reported as
                // "3".
                Router.open(getContext(), data.getHref());
                String recommendid = data.getRecommend_id();
                if (recommendid != null && !recommendid.isEmpty()) {
                    ArrayMap<String, String> viewMap = new ArrayMap<>();
                    viewMap.put("adv_type", "recommend");
                    viewMap.put("direct_url", data.getHref());
                    viewMap.put("sid", recommendid);
                    viewMap.put("adv_coord", String.valueOf(position + 1));
                    MyInitADVUtil.getInstance().adv(viewMap);
                }
            }
        });
    }

    @Override
    protected View createAdapterView(RecyclerViewBaseAdapter<Goods, ?> adapter) {
        View view = super.createAdapterView(adapter);
        // Each scroll event updates the pinned tab row and the back-to-top button.
        getRecyclerView(view).addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int firstItem = findFirstVisibleItemPosition(recyclerView);
                int firstCompItem = findFirstCompleteVisibleItemPosition(recyclerView);
                // The pinned copy shows only while a tab header exists and both the first visible
                // item and the first fully visible item are at or past stickPosition, meaning the
                // in-list tabs have reached the top. When no item is fully visible but the first
                // visible one is past it, the current state is kept. In every other case the copy
                // is hidden.
                if (-1 != stickPosition) {
                    if (firstItem >= stickPosition && firstCompItem >= stickPosition) {
                        // stickView is attached to this view the first time it is needed, and the
                        // parent check stops it from being added twice.
                        if(stickView.getParent() == null){
                            addView(stickView);
                        }
                        stickView.setVisibility(View.VISIBLE);
                    } else if (firstCompItem == RecyclerView.NO_POSITION && firstItem >= stickPosition){
                        //recycleView回收item时
                    }else{
                        stickView.setVisibility(View.GONE);
                    }
                }
                // Visibility changes only when the state flips, which avoids calling setVisibility
                // on every scroll step.
                if (BackTotopUtil.shouldShowBackToTop(recyclerView)) {
                    if (viewBack2Top.getVisibility() != VISIBLE) {
                        viewBack2Top.setVisibility(VISIBLE);
                    }
                } else {
                    if (viewBack2Top.getVisibility() == VISIBLE) {
                        viewBack2Top.setVisibility(GONE);
                    }
                }
            }
        });
        return view;
    }

    @Override
    protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver l) {
        // The page number goes up before the request. Refresh loads page 1, so the first load-more
        // asks for page 2, then page 3, with 10 goods each.
        pageNum++;
        ArrayMap<String,String> condition = new ArrayMap<>();
        condition.put("keyword",keyword);
        condition.put("goodstype", "apprecommend");
        DataMiner miner = ZData.get(GoodsMiners.class).getGoodsList2(pageNum, 10, condition,l);
        miner.setShowLoading(false);
        return miner;
    }

    @Override
    protected DataMiner createRefreshDataMiner(DataMiner.DataMinerObserver l) {
        // Paging state is reset before either kind of refresh, so the list restarts at page 1.
        hasMore = true;
        pageNum = 1;
        DataMiner miner;
        // The goods request uses the current keyword, so a tab change followed by a list-only
        // refresh brings page 1 for the new keyword.
        if(onlyRefreshList){
            ArrayMap<String,String> condition = new ArrayMap<>();
            condition.put("keyword",keyword);
            condition.put("goodstype", "apprecommend");
            miner = ZData.get(GoodsMiners.class).getGoodsList2(pageNum, 10,condition, l);
            miner.setShowLoading(false);
        }else{
            // The order of these three creators fixes their indexes in the group. getDataFromMiner
            // reads index 0 as discover, 1 as the goods page and 2 as navigation, so reordering
            // them breaks its casts.
            DataMinerGroup group = new DataMinerGroup(l);
            group.addMiner(new DataMinerGroup.MinerCreator() {
                @Override
                public DataMiner createMiner(DataMiner lastMiner, DataMiner.DataMinerObserver o) {
                    return ZData.get(HomeMiners.class).getHomeDiscover(o);
                }
            });

            group.addMiner(new DataMinerGroup.MinerCreator() {
                @Override
                public DataMiner createMiner(DataMiner lastMiner, DataMiner.DataMinerObserver o) {
                    ArrayMap<String,String> condition = new ArrayMap<>();
                    condition.put("keyword",keyword);
                    condition.put("goodstype", "apprecommend");
                    DataMiner miner = ZData.get(GoodsMiners.class).getGoodsList2(pageNum, 10, condition, o);
                    miner.setShowLoading(false);
                    return miner;
                }
            });

            group.addMiner(new DataMinerGroup.MinerCreator() {
                @Override
                public DataMiner createMiner(DataMiner lastMiner, DataMiner.DataMinerObserver o) {
                    // Navigation loads with no loading indicator and is marked as not retryable.
                    DataMiner miner = ZData.get(HomeMiners.class).getNavigation("app", "zjf.shop.index", 1, o);
                    miner.setShowLoading(false);
                    miner.setRetryable(false);
                    return miner;
                }
            });
            miner = group;
        }
        return miner;
    }
    /**
     * 第一个可见的item
     */
    private int findFirstVisibleItemPosition(RecyclerView recyclerView){
        // Any layout manager that is not a LinearLayoutManager yields -1. The scroll listener then
        // hides the pinned row, because -1 is below any valid stickPosition.
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            return ((GridLayoutManager) layoutManager).findFirstVisibleItemPosition();
        } else if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
        }
        return -1;
    }

    /**
     * 第一个完整的item
     */
    private int findFirstCompleteVisibleItemPosition(RecyclerView recyclerView){
        // Same fallback as findFirstVisibleItemPosition: -1 for any other layout manager.
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            return ((GridLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition();
        } else if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition();
        }
        return -1;
    }

    /**
     * Builds or refreshes the keyword tab row from the goods-type recommend keys and returns it.
     * It returns null when there are no hot keywords, no adapter yet, or no goods-type keys, and
     * because callers store the result, a null replaces the old view. A view that is passed in is
     * reused instead of being inflated again.
     */
    private GradationHorizontalScrollView createLikeGoodsTitle(DiscoverModel discoverModel,GradationHorizontalScrollView view,boolean showDivider) {
        if (discoverModel != null && !ListUtil.isEmpty(discoverModel.getHotkeywords())
                && adapter != null) {

            final ArrayList<HotKeyModel> models = discoverModel.getRecommendKey(DiscoverModel.RECOMMEND_KEY_TYPE_GOODS);

            if (ListUtil.isNotEmpty(models)) {
                if(view == null){
                    view = (GradationHorizontalScrollView)View.inflate(getContext(),R.layout.header_home_list_tab,null);
                }
                // Only the in-list copy shows the divider; createHeader passes false for the
                // pinned copy.
                view.findViewById(R.id.divider).setVisibility(showDivider ? VISIBLE : GONE);
                // Scrolling either copy scrolls the other to the same offset, which keeps the
                // pinned and in-list rows aligned.
                view.setScrollViewListener(new GradationHorizontalScrollView.ScrollViewListener() {
                    @Override
                    public void onScrollChanged(GradationHorizontalScrollView scrollView, int x, int y, int oldx, int oldy) {
                        if(stickView == scrollView){
                            goodsHeaderView.scrollTo(x,y);
                        }else{
                            stickView.scrollTo(x,y);
                        }
                    }
                });
                LinearLayout layout = ViewUtil.findView(view, R.id.tab_layout);
                // Old tabs are removed first so that a reused row does not collect duplicates.
                layout.removeAllViews();
                int len = ListUtil.size(models);

                for (int i = 0; i < len; i++) {
                    final HotKeyModel model = models.get(i);
                    View itemView = View.inflate(getContext(),R.layout.header_home_tab_item,null);
                    // The tag carries the model so that checkedTab can read back the selected
                    // keyword.
                    itemView.setTag(model);
                    final TextView title = ViewUtil.findView(itemView, R.id.tv_title);
                    TextView subTitle = ViewUtil.findView(itemView, R.id.tv_sub_title);
                    title.setText(model.getName());
                    subTitle.setText(model.getValue());
                    final int index = i;
                    itemView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Both copies are marked so they stay in step, and checkedTab sets
                            // keyword before refresh runs. Because the tab header is the last
                            // header, stickPosition + 1 is the first goods item after it.
                            checkedTab(goodsHeaderView,index);
                            checkedTab(stickView,index);
                            adapter.notifyItemChanged(stickPosition + 1, 1);
                            refresh();
                        }
                    });
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    lp.setMargins(10, 0, 10, 0);
                    layout.addView(itemView,lp);
                }
            } else {
                view = null;
            }
        } else {
            view = null;
        }
        return view;
    }

    /**
     * Highlights the tab at the given position in one row and restores the normal style on the
     * rest. keyword becomes the checked tab's name and is left unchanged when the position matches
     * no tab. A null row is ignored.
     */
    private void checkedTab(ViewGroup viewGroup,int position) {

        if (viewGroup == null) {
            return;
        }
        HotKeyModel checked = null;
        ViewGroup layout = ViewUtil.findView(viewGroup, R.id.tab_layout);
        int len = layout.getChildCount();
        for (int i = 0; i < len; i++) {
            View itemView = layout.getChildAt(i);
            TextView title = ViewUtil.findView(itemView, R.id.tv_title);
            TextView subTitle = ViewUtil.findView(itemView, R.id.tv_sub_title);
            if (i == position) {
                HotKeyModel model = (HotKeyModel) itemView.getTag();
                checked = model;
                title.setBackgroundResource(R.drawable.bg_rect_orange_40);
                title.setTextColor(getResources().getColor(R.color.common_text_white));
                subTitle.setTextColor(getResources().getColor(R.color.common_orange));
            } else {
                title.setBackgroundResource(R.drawable.bg_rect_white);
                title.setTextColor(getResources().getColor(R.color.common_text));
                subTitle.setTextColor(getResources().getColor(R.color.common_text_gray));
            }
        }
        if (checked != null) {
            keyword = checked.getName();
        }
    }


    /**
     * Paging stops according to the hasMore flag from the last goods response, not the size of the
     * returned list.
     */
    @Override
    protected boolean hasMoreData(ArrayList<Goods> data) {
        return hasMore;
    }

    @Override
    protected ArrayList<Goods> getDataFromMiner(DataMiner miner) {
        ArrayList<Goods> goodsList = null;
        if(onlyRefreshList){
            BaseDataEntity entity = (GoodsMiners.GoodsListEntity2) miner.getEntity();
            if (entity != null) {
                GoodsModel model = (GoodsModel) entity.getResponseData();
                hasMore = model.hasMore();
                goodsList = model.getDatas();
            }
        }else{
            BaseDataEntity entityNode;
            if (miner instanceof DataMinerGroup) {
                DataMinerGroup group = (DataMinerGroup) miner;
                // The header and navigation work is posted to run later. Only the goods list is
                // returned from this call.
                final HomeMiners.DiscoverEntity discoverEntity = (HomeMiners.DiscoverEntity) group.getMiner(0);
                entityNode = (GoodsMiners.GoodsListEntity2) group.getMiner(1);
                final HomeMiners.NavigationEntity navigationEntity = (HomeMiners.NavigationEntity) group.getMiner(2);
                TaskUtil.post(new Runnable() {
                    @Override
                    public void run() {
                        DiscoverModel discover = discoverEntity.getResponseData();
                        if (discover != null) {
                            // createHeader and the alert run only when discover data came back.
                            createHeader(discover);
                            showSysAlert(discover.getAlart());
                        }
                        NavigationModel navigation = navigationEntity.getResponseData();
                        if( navigation != null) {
                            initNavigationSlider(navigationSlider, navigation.getIcon());
                        }
                    }
                });

            } else {
                // A plain goods miner, such as a load-more request made while onlyRefreshList is
                // false, is read directly.
                entityNode = (GoodsMiners.GoodsListEntity2) miner.getEntity();
            }
            // A null entity leaves goodsList null and hasMore unchanged.
            if (entityNode != null) {
                GoodsModel model = (GoodsModel) entityNode.getResponseData();
                hasMore = model.hasMore();
                goodsList = model.getDatas();
            }
        }
        return goodsList;

    }

    /**
     * Rebuilds every header from the discover data; clearing first also drops the fakeLoadingView
     * header if it is present. Headers are added in this order: top view, special templates, one
     * AdsView per ad, then the keyword tabs. For example, top + 2 specials + 3 ads + tabs gives 7
     * headers and stickPosition 6.
     */
    private void createHeader(DiscoverModel model) {
        if (model == null) {
            return;
        }
        getAdapter().clearHeaderView();
        View topView = View.inflate(getContext(), R.layout.header_mall_home_top, null);
        imageSlider = ViewUtil.findView(topView,R.id.slider_view);
        navigationSlider = ViewUtil.findView(topView, R.id.navigation_view);
        MallArticlesFlipperView flipperView = ViewUtil.findView(topView, R.id.flipper_view);
        rankingView = ViewUtil.findView(topView, R.id.ranking_view);
        brandOnSaleContainer = ViewUtil.findView(topView, R.id.brandOnSaleContiner);
        getAdapter().addHeaderView(topView);
        initHotKey(topView,model);
        initBanner(imageSlider,model.getBannerheight(),model.getBanners());
        flipperView.setData(model.getArticles());
        if (model.getRanking() != null && ListUtil.isNotEmpty(model.getRanking().getList())) {
            rankingView.bind(model.getRanking());
        }
        // The ad list feeds one horizontal banner with a matching position code into the brand
        // container before the store templates and another after them. Each ad also becomes its
        // own header further down.
        if (ListUtil.isNotEmpty(model.getAds())) {
            HorizontalBannerView horizontalBannerView = new HorizontalBannerView(getContext());
            initHorizontalBanner(model.getAds(), horizontalBannerView, "home.hengtiao1.app");
        }
        if (model.getStore_adv() != null && ListUtil.isNotEmpty(model.getStore_adv())) {
            List<TemplateModel> store_adv = model.getStore_adv();
            for (TemplateModel templateModel : store_adv) {
                TemplateView templateView = new TemplateView(getContext());
                templateView.setData(templateModel);
                brandOnSaleContainer.addView(templateView);
            }
        }
        if (ListUtil.isNotEmpty(model.getAds())) {
            HorizontalBannerView horizontalBannerView = new HorizontalBannerView(getContext());
            initHorizontalBanner(model.getAds(), horizontalBannerView, "home.hengtiao2.app");
        }
        if (ListUtil.isNotEmpty(model.getSpecials())) {
            ArrayList<TemplateModel> specials = model.getSpecials();
            for (TemplateModel templateModel : specials) {
                TemplateView templateView = new TemplateView(getContext());
                templateView.setData(templateModel);
                getAdapter().addHeaderView(templateView);
            }
        }
        if (ListUtil.isNotEmpty(model.getAds())) {
            for (PopularityModel popularityModel : model.getAds()) {
                AdsView adsView = new AdsView(getContext());
                adsView.setData(popularityModel);
                getAdapter().addHeaderView(adsView);
            }
        }

        // The old goodsHeaderView is passed in so it can be reused. Because it is the last header
        // added, its index is the header count minus one.
        goodsHeaderView = createLikeGoodsTitle(model,goodsHeaderView,true);
        if(goodsHeaderView != null){
            getAdapter().addHeaderView(goodsHeaderView);
            stickPosition = getAdapter().getHeaderCount() -1;
            stickView = createLikeGoodsTitle(model,stickView,false);
            // The first tab is selected by default, which sets keyword, and refresh then reloads
            // the goods for it.
            checkedTab(goodsHeaderView,0);
            checkedTab(stickView,0);
            refresh();
            // Resets the horizontal scroll of a reused tab row back to its start.
            goodsHeaderView.scrollTo(0,0);
        }
        if (getRecyclerView() != null) {
            getRecyclerView().setAdapter(adapter);
        }
    }

    /**
     * Fills the strip of app-type hot keywords in the top header, and hides the strip when there
     * are none. Each chip is a TextView built in code with 8 dp side padding, a minimum width of
     * 56 dp (7 × 8), a height of 16 dp and 4 dp margins on each side.
     */
    private void initHotKey(View parent,DiscoverModel discover) {
        keyView = ViewUtil.findView(parent, R.id.key_view);
        ZRecyclerView keyList = ViewUtil.findView(parent, R.id.keys_list);
        final ArrayList<HotKeyModel> models = discover.getRecommendKey(DiscoverModel.RECOMMEND_KEY_TYPE_APP);

        if (ListUtil.isEmpty(models)) {
            keyView.setVisibility(GONE);
            return;
        } else {
            keyView.setVisibility(VISIBLE);
        }

        RecyclerViewBaseAdapter<HotKeyModel, SimpleViewHolder> adapter = new RecyclerViewBaseAdapter<HotKeyModel, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
                TextView tv = new TextView(getContext());
                tv.setBackgroundResource(R.drawable.bg_rect_white_tran_20);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                tv.setTextColor(getResources().getColor(R.color.color_999999));
                int padding = DensityUtil.dpToPx(getContext(), 8);
                tv.setMinWidth(padding * 7);
                tv.setPadding(padding, 0, padding, 0);
                tv.setGravity(Gravity.CENTER);
                RecyclerView.MarginLayoutParams lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtil.dpToPx(getContext(), 16));
                lp.leftMargin = lp.rightMargin = DensityUtil.dpToPx(getContext(), 4);
                tv.setLayoutParams(lp);
                return new SimpleViewHolder(tv);
            }

            @Override
            protected void onBindDataViewHolder(SimpleViewHolder holder, HotKeyModel data, int position) {
                TextView tv = (TextView) holder.itemView;
                tv.setText(data.getName());
            }
        }.setOnItemClickListener(new RecyclerViewBaseAdapter.OnItemClickListener<HotKeyModel>() {
            @Override
            public void onItemClick(View itemView, HotKeyModel data, int position) {
                // Tapping a chip opens the goods list screen for that keyword's name.
                getContext().startActivity(GoodsListActivity.getIntent(getContext(), data.getName()));
            }
        }).dataSet(models);
        adapter.setItemBgSelector(0);
        keyList.setAdapter(adapter);
        RecyclerViewUtil.setLinearLayoutManager(keyList, 0);
    }

    private void initNavigationSlider(MallNavSlider navigationSlider,
            ArrayList<Navigation> icon) {
        // With no icons the slider is hidden and left unbound.
        if (ListUtil.isEmpty(icon)) {
            navigationSlider.setVisibility(GONE);
            return;
        }
        navigationSlider.bind(icon);
    }



    /**
     * 水平广告位
     */
    private void initHorizontalBanner(ArrayList<PopularityModel> advs, HorizontalBannerView bannerView, String ap_code) {
        // Only the first ad whose ap_code matches is used, and the loop stops there. The banner
        // binds the first content of that ad's first adv list, and it is added to the brand
        // container only when that content exists.
        for (PopularityModel popularityModel : advs) {
            if (!StringUtil.isSameCode(popularityModel.getAp_code(), ap_code)) {
                continue;
            }
            ArrayList<AdvListModel> advList = popularityModel.getAdv_list();
            if (ListUtil.isNotEmpty(advList)) {
                ArrayList<AdvListModel.ContentBeanX> conList = advList.get(0).getAds();
                if (ListUtil.isNotEmpty(conList)) {
                    AdvListModel.ContentBeanX contentBean = conList.get(0);
                    if (contentBean != null) {
                        bannerView.bind(contentBean);
                        brandOnSaleContainer.addView(bannerView);
                    }
                }
            }
            break;
        }
    }

    private void initBanner(ImageSlider slider, String bannerheight,
            final ArrayList<Banner> banners) {
        // With no banners the slider is hidden and gets no images or click handling.
        if (ListUtil.isEmpty(banners)) {
            slider.setVisibility(GONE);
            return;
        }
        float height = NumberUtil.parseFloat(bannerheight);
        if (height > 0) {
            // The ratio is the screen width in px divided by the banner height converted from dp
            // to px. For example, a 1080 px screen with height "150" at density 3 gives 450 px and
            // a ratio of 2.4. A height that is not positive keeps the slider's current ratio.
            float ratio = (float) DensityUtil.getScreenWidth(getContext()) / DensityUtil.dpToPxFloat(getContext(), height);
            slider.setRatio(ratio);
        }
        slider.setVisibility(VISIBLE);
        slider.setRollingInterval(4500);
        int size = banners.size();
        // Image URLs are added in banner order, so a clicked slide position indexes straight into
        // banners.
        ArrayList<String> images = new ArrayList<String>(size + 1);
        for (int i = 0; i < size; i++) {
            images.add(banners.get(i).getImgUrl());
        }
        slider.setImages(images);
        slider.setPlaceHolderId(R.drawable.bg_default);
        slider.setOnSlideClickListener(new Slider.OnSlideClickListener() {
            @Override
            public void onSlideClick(Slider slider, int position) {
                // Opens the banner link and reports it as an advertise click with its ad id and
                // 1-based slot.
                Router.open(getContext(), banners.get(position).getHref());

                ArrayMap<String, String> viewMap = new ArrayMap<>();
                viewMap.put("adv_type", "advertise");
                viewMap.put("direct_url", banners.get(position).getHref());
                viewMap.put("sid", banners.get(position).getAdv_id());
                viewMap.put("adv_coord", String.valueOf(position + 1));
                MyInitADVUtil.getInstance().adv(viewMap);
            }
        });
    }

    @Override
    public boolean onDataError(DataMiner d, DataMiner.DataMinerError error) {
        // The base class result is returned unchanged; the extra handling only affects the list
        // header.
        boolean intercept = super.onDataError(d, error);
        int code = d.getCode();
        // For miner codes 1 and 2, an error that does not come from a user pull shows the error
        // state in the fakeLoadingView header. The flag is read and cleared inside the posted
        // task.
        if(code == 2 || code == 1){
            TaskUtil.post(new Runnable() {
                @Override
                public void run() {
                    if(!userTriggerRefresh){
                        fakeLoadingView.setErrorState(error);
                        adapter.addHeaderView((View) fakeLoadingView);
                    }
                    userTriggerRefresh = false;
                }
            });
        }
        return intercept;
    }

    @Override
    public void onDataSuccess(DataMiner miner) {
        super.onDataSuccess(miner);
        // A success always clears the user-pull flag right away.
        userTriggerRefresh = false;
        int code = miner.getCode();
        // For miner codes 1 and 2, an empty list adds the loading view as a header, with the empty
        // state set when it is a ListLoadingView. A non-empty list removes that header.
        if(code == 2 || code == 1){
            TaskUtil.post(new Runnable() {
                @Override
                public void run() {
                    if(ListUtil.isEmpty(data)){
                        if(fakeLoadingView instanceof ListLoadingView){
                            ((ListLoadingView)fakeLoadingView).setEmptyState();
                        }
                        adapter.addHeaderView((View) fakeLoadingView);
                    }else{
                        adapter.removeHeaderView((View) fakeLoadingView);
                    }
                }
            });
        }
    }

    public void setViewBack2Top(View viewBack2Top) {
        this.viewBack2Top = viewBack2Top;
    }

    /**
     * Does nothing before the RecyclerView exists.
     */
    public void backToTop() {
        RecyclerView recyclerView = getRecyclerView();
        if(recyclerView == null){
            return;
        }
        BackTotopUtil.scrollToTop(recyclerView);
    }
    @Override
    public void onPageInit() {
        // Starts the first load of data when the page is set up.
        startLoad();
    }

    @Override
    public void onPageShow() {
        resume();
    }

    @Override
    public void onPageHide() {
        pause();
    }

    /**
     * Key under which a seen alert is remembered: the member name followed by the alert id. For
     * example, name "abc" and id 12 give "abc12".
     */
    public String generateAlertKey(int id){
        return LoginManager.getUserInfo().getMember_name() + id;
    }

    /**
     * The alert is shown only when no user is logged in and the stored value under the key differs
     * from the alert id. Tapping the right button stores the id, which stops the alert from
     * appearing again, and then opens its link.
     */
    private void showSysAlert(AlertModel alart) {
        if(alart == null || LoginManager.isLogin()){
            return;
        }
        final String key = generateAlertKey(alart.getId());
        int alertId = SettingManager.getInt(key);
        if(alertId == alart.getId()){
            return;
        }
        final ZTipDialog dialog = ZTipDialog.create(getContext());
        dialog.setTitle(alart.getTitle());
        dialog.setContent(Html.fromHtml(alart.getContent()));
        dialog.hideLeftButton();
        dialog.setRightClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                SettingManager.putInt(key,alart.getId());
                Router.open(getContext(), alart.getHref());
            }
        });
        // Touches outside the dialog do not dismiss it, and the left button is hidden, which
        // leaves the right button as the only action.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    public void onPtrRefresh() {
        // A user pull marks userTriggerRefresh so any error is not shown again as a list header,
        // and it clears onlyRefreshList before the base refresh starts.
        userTriggerRefresh = true;
        onlyRefreshList = false;
        super.onPtrRefresh();
    }

    @Override
    public void refreshWithLoadingMessage(String loadingMessage, DataMiner.FetchType fetchType) {
        // onlyRefreshList follows refreshStrategy here. A refresh that is not list-only clears the
        // current goods first.
        onlyRefreshList = refreshStrategy == REFRESH_STRATEGY_ONLY_LIST;
        if(!onlyRefreshList){
            adapter.dataClear();
        }
        // The list's loading view shows the loading state before the request starts, and load-more
        // is switched off while the content view exists.
        fakeLoadingView.setLoadingState();
        if(contentView != null){
            setSuperCanLoadMore(false);
        }
        super.refreshWithLoadingMessage(loadingMessage, fetchType);

        //只刷新列表时,如果顶部处于吸顶状态,把列表滚动到吸顶position
        if(stickPosition != -1 && onlyRefreshList &&
                stickView != null && stickView.getVisibility() == VISIBLE){
            RecyclerView recyclerView = getRecyclerView();
            if(recyclerView != null){
                // Scrolling to the tab header keeps the tabs at the top while the new goods load
                // in below them.
                recyclerView.scrollToPosition(stickPosition);
            }
        }
    }
}
