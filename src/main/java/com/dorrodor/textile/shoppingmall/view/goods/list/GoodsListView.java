/*
 * Displays a pull-to-refresh goods list, either as a two-column staggered grid or as a divided
 * list, topped by three headers: a top advert banner, a keyword advert block and an order/filter
 * bar. The base class asks this view for header miners, header views, the list adapter and page
 * miners. Header miners are built from the search box text and the provider's "gc_id" parameter,
 * and their results come back as a DataMinerGroup that bindHeaderView reads by slot. List pages
 * come from the MinerProvider, and pageIndex tracks the current page across refresh and load-more
 * calls, while click, order and refresh events are forwarded to listeners set by the host.
 */
package com.dorrodor.textile.shoppingmall.view.goods.list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.activities.GoodsDetailActivity;
import com.dorrodor.textile.shoppingmall.model.goods.Goods;
import com.dorrodor.textile.shoppingmall.model.goods.GoodsListReq;
import com.dorrodor.textile.shoppingmall.model.goods.GoodsModel;
import com.dorrodor.textile.shoppingmall.model.goods.KeywordAdvertModel;
import com.dorrodor.textile.shoppingmall.service.GoodsMiners;
import com.dorrodor.textile.shoppingmall.view.goods.adapter.GoodsListAdapter;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.DataMinerGroup;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.data.entity.BaseDataEntity;
import com.jalrator.android.framework.ui.data.PTRHeaderListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.textile.common.tools.BackTotopUtil;
import com.jalrator.textile.common.ui.EditTextWithDelete;

import java.util.ArrayList;

public class GoodsListView extends PTRHeaderListDataView<Goods> {

    /**
     * Created in createListAdapter; asGridView and asListView do nothing while it is still null.
     */
    private GoodsListAdapter             goodsListAdapter;
    private View.OnClickListener         mFilterViewOnClickListener;
    private GoodsListOrderBar.OnOrderCallBack mOnOrderCallBack;
    /**
     * When false, bindHeaderView returns before touching any header, so all three headers keep the
     * zero height they were created with.
     */
    private boolean hasHeader;
    /**
     * Set by changeFilterStatus and passed to the order bar only when that header is next bound.
     */
    private boolean hasFilter;
    private EditTextWithDelete searchEdit;
    /**
     * Page requested from the provider: it is reset to 1 on refresh and incremented before each
     * load-more.
     */
    private int pageIndex = 1;
    /**
     * Supplies the list request, which is the source of "gc_id" for the keyword advert, and builds
     * the page miners; without it the list miners are null.
     */
    private MinerProvider provider;
    private OnRefreshListener onRefreshListener;

    public GoodsListView(Context context) {
        this(context, null);
    }

    public GoodsListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Returns early unless goodsListAdapter has already been created by createListAdapter.
        asGridView();
    }

    private GoodsListOrderBar createFilterHeader() {
        GoodsListOrderBar orderBar = new GoodsListOrderBar(getContext());
        // A height of 0 keeps the bar hidden until bindHeaderView gives it WRAP_CONTENT.
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        orderBar.setLayoutParams(layoutParams);
        // The anonymous listeners read mOnOrderCallBack and mFilterViewOnClickListener when the
        // event fires, so the host may set them after the header exists; a null listener just
        // drops the event.
        orderBar.setOnOrderCallBack(new GoodsListOrderBar.OnOrderCallBack() {
            @Override
            public void onCallBack(String key, String order) {
                if (mOnOrderCallBack != null) {
                    mOnOrderCallBack.onCallBack(key, order);
                }
            }
        });
        orderBar.setFilterViewOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mFilterViewOnClickListener != null) {
                    mFilterViewOnClickListener.onClick(v);
                }
            }
        });
        return orderBar;
    }

    /**
     * Only stored here; the order bar sees the new state when its header is next bound.
     */
    public void changeFilterStatus(boolean changeToFiter) {
        hasFilter = changeToFiter;
    }


    private GoodsListKeywordAdvertView createKeyWordHeader() {
        GoodsListKeywordAdvertView advertPageView = new GoodsListKeywordAdvertView(getContext());
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        advertPageView.setLayoutParams(layoutParams);
        return advertPageView;
    }


    private GoodsListTopAdvertView createTopAdvertHeader() {
        GoodsListTopAdvertView topAdvertView = new GoodsListTopAdvertView(getContext());
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        topAdvertView.setLayoutParams(layoutParams);
        return topAdvertView;
    }

    @Override
    protected DataMiner createHeaderMiner(int pos, DataMiner.DataMinerObserver mMinerObserver) {
        // Without a search box the keyword is an empty string rather than null.
        String keyword = "";
        if (searchEdit != null) {
            keyword = searchEdit.getText().toString();
        }
        String gcId = "";
        if (provider != null && provider.getGoodsListReq() != null) {
            gcId = provider.getGoodsListReq().getParameter("gc_id");
        }
        // Position 0 asks for the "app_top_banner" slot with no category, and every other position
        // asks for "app_top" filtered by gcId; both turn off the miner's loading display.
        if (pos == 0) {
            DataMiner dataMiner = ZData.getService(GoodsMiners.class).getKeywordAdvert(null, keyword, "app_top_banner", mMinerObserver);
            dataMiner.setShowLoading(false);
            return dataMiner;
        } else {
            DataMiner dataMiner = ZData.getService(GoodsMiners.class).getKeywordAdvert(gcId, keyword, "app_top", mMinerObserver);
            dataMiner.setShowLoading(false);
            return dataMiner;
        }
    }


    /**
     * Three header positions: 0 is the top advert, 1 the keyword advert and 2 the order bar,
     * matching createHeaderView.
     */
    @Override
    protected int getHeaderCount() {
        return 3;
    }

    /**
     * Any position other than 0, 1 or 2 yields null.
     */
    @Override
    protected View createHeaderView(int stickyHeaderPos) {
        //顶部广告
        if (stickyHeaderPos == 0) {
            return createTopAdvertHeader();
        }
        //关键词广告
        if (stickyHeaderPos == 1) {
            return createKeyWordHeader();
        }
        //顶部筛选栏
        if (stickyHeaderPos == 2) {
            final GoodsListOrderBar orderBar = createFilterHeader();
            orderBar.setFilterViewOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mFilterViewOnClickListener != null) {
                        mFilterViewOnClickListener.onClick(v);
                    }
                }
            });
            orderBar.setOnOrderCallBack(new GoodsListOrderBar.OnOrderCallBack() {
                @Override
                public void onCallBack(String key, String order) {
                    if (mOnOrderCallBack != null) {
                        mOnOrderCallBack.onCallBack(key, order);
                    }

                }
            });
            return orderBar;
        }

        return null;
    }

    /**
     * Index 2 is the order bar built by createHeaderView.
     */
    @Override
    protected int getStickHeader() {
        return 2;
    }

    @Override
    protected void bindHeaderView(int stickyHeaderPos, View stickyHeaderView, DataMinerGroup minerGroup) {
        // Layout params are read up front, and each branch checks them for null before resizing.
        ViewGroup.LayoutParams layoutParams = stickyHeaderView.getLayoutParams();
        if (!hasHeader) {
            return;
        }
        //设置顶部广告
        ArrayList<KeywordAdvertModel.ContentBean.KeywordAdvertBean> topAdvert = getTopAdvert(minerGroup);
        // Both advert lists are extracted on every call whatever the header type; only the branch
        // that matches the view's class uses its list.
        if (stickyHeaderView instanceof GoodsListTopAdvertView) {
            GoodsListTopAdvertView topAdvertView = (GoodsListTopAdvertView) stickyHeaderView;
            if (ListUtil.isNotEmpty(topAdvert)) {
                if (layoutParams != null) {
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    stickyHeaderView.requestLayout();
                }
                topAdvertView.setData(topAdvert);
            } else {
                if (layoutParams != null) {
                    // An empty advert list shrinks the header to 1 pixel instead of removing it.
                    layoutParams.height = 1;
                    stickyHeaderView.requestLayout();
                }
            }
        }
        //设置广告
        ArrayList<KeywordAdvertModel.ContentBean.KeywordAdvertBean> keywordAdvert = getKeywordAdvert(minerGroup);
        if (stickyHeaderView instanceof GoodsListKeywordAdvertView) {
            GoodsListKeywordAdvertView advertPageView = (GoodsListKeywordAdvertView) stickyHeaderView;
            if (ListUtil.isNotEmpty(keywordAdvert)) {
                if (layoutParams != null) {
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    stickyHeaderView.requestLayout();
                }
                advertPageView.setData(keywordAdvert);
            } else {
                if (layoutParams != null) {
                    layoutParams.height = 1;
                    stickyHeaderView.requestLayout();
                }
            }
        }
        //设置顶部筛选栏
        if (stickyHeaderView instanceof GoodsListOrderBar) {
            ((GoodsListOrderBar) stickyHeaderView).changeFilterStatus(hasFilter);
            // Once headers are enabled, the order bar is always expanded, whatever the advert
            // data.
            if (layoutParams != null) {
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                stickyHeaderView.requestLayout();
            }
        }
    }

    //顶部广告
    public ArrayList<KeywordAdvertModel.ContentBean.KeywordAdvertBean> getTopAdvert(DataMiner dataMiner) {
        // Expects slot 0 of the group to hold the top advert entity. A null at any level or an
        // empty body yields null, and a non-empty body is returned without truncation.
        DataMinerGroup group = (DataMinerGroup) dataMiner;
        GoodsMiners.KeywordAdvertEntity keywordAdvertEntity = (GoodsMiners.KeywordAdvertEntity) group.getDataAt(0);
        if (keywordAdvertEntity == null) {
            return null;
        }
        KeywordAdvertModel responseData = keywordAdvertEntity.getResponseData();
        if (responseData == null) {
            return null;
        }

        KeywordAdvertModel.ContentBean contentBean = responseData.getContent();
        if (contentBean == null) {
            return null;
        }

        ArrayList<KeywordAdvertModel.ContentBean.KeywordAdvertBean> body = contentBean.getBody();
        if (ListUtil.isEmpty(body)) {
            return null;
        }
        return body;
    }

    public ArrayList<KeywordAdvertModel.ContentBean.KeywordAdvertBean> getKeywordAdvert(DataMiner dataMiner) {
        DataMinerGroup group = (DataMinerGroup) dataMiner;
        // Reads slot 1, the keyword advert entity, with the same null checks as getTopAdvert.
        GoodsMiners.KeywordAdvertEntity keywordAdvertEntity = (GoodsMiners.KeywordAdvertEntity) group.getDataAt(1);
        if (keywordAdvertEntity == null) {
            return null;
        }
        KeywordAdvertModel responseData = keywordAdvertEntity.getResponseData();
        if (responseData == null) {
            return null;
        }

        KeywordAdvertModel.ContentBean contentBean = responseData.getContent();
        if (contentBean == null) {
            return null;
        }

        ArrayList<KeywordAdvertModel.ContentBean.KeywordAdvertBean> body = contentBean.getBody();
        if (ListUtil.isEmpty(body)) {
            return null;
        }
        //最多只展示12条数据
        ArrayList<KeywordAdvertModel.ContentBean.KeywordAdvertBean> arrayList = new ArrayList<>();
        // Copies at most the first 12 entries into a new list: a body of 20 gives entries 0 to 11,
        // and a body of 5 is copied whole.
        if (ListUtil.size(body) > 12) {
            for (int i = 0; i < 12; i++) {
                KeywordAdvertModel.ContentBean.KeywordAdvertBean keywordAdvertBean = body.get(i);
                arrayList.add(keywordAdvertBean);
            }
        } else {
            arrayList.addAll(body);
        }
        return arrayList;
    }

    @Override
    protected RecyclerViewBaseAdapter<Goods, ?> createListAdapter() {
        // Tapping an item opens the goods detail screen for that item's goods id.
        goodsListAdapter = new GoodsListAdapter();
        goodsListAdapter.setOnItemClickListener(new RecyclerViewBaseAdapter.OnItemClickListener<Goods>() {
            @Override
            public void onItemClick(View v, Goods goods, int position) {
                getContext().startActivity(GoodsDetailActivity.getIntent(getContext(), goods.getGoods_id()));
            }
        });
        return goodsListAdapter;
    }

    public void asGridView() {
        if (goodsListAdapter == null) {
            return;
        }
        // Grid mode uses a transparent item selector and two staggered columns; list mode uses the
        // regular selector and dividers in line_color.
        goodsListAdapter.setItemBgSelector(R.drawable.ui_transparent_bg_selector);
        goodsListAdapter.asGrid();
        asStaggered(2, null);
        goodsListAdapter.notifyDataSetChanged();
    }

    public void asListView() {
        if (goodsListAdapter == null) {
            return;
        }
        goodsListAdapter.setItemBgSelector(R.drawable.ui_bg_selector);
        asList(getContext().getResources().getColor(R.color.line_color));
        goodsListAdapter.asList();
        goodsListAdapter.notifyDataSetChanged();
    }


    //商品列表数据获取
    public ArrayList<Goods> getGoodsList(DataMiner dataMiner) {
        // Returns null when the miner has no entity or the entity has no response; otherwise it
        // returns the model's list as is.
        GoodsMiners.GoodsListEntity2 miner = (GoodsMiners.GoodsListEntity2) dataMiner.getData();
        if (miner == null) {
            return null;
        }
        GoodsModel model = miner.getResponseData();
        if (model == null) {
            return null;
        }
        return model.getDatas();
    }

    @Override
    protected ArrayList<Goods> getListDataFromMiner(DataMiner dataMiner) {
        return getGoodsList(dataMiner);
    }

    @Override
    protected DataMiner createListRefreshDataMiner(DataMiner headerMiner, DataMiner.DataMinerObserver observer) {
        // Refresh always restarts at page 1, so after pages 1, 2 and 3 have loaded, a pull-down
        // requests page 1 again.
        pageIndex = 1;
        if (provider != null) {
            return provider.createRefreshMiner( pageIndex,observer);
        }
        return null;
    }

    @Override
    protected DataMiner createListLoadMoreDataMiner(DataMiner.DataMinerObserver observer) {
        // Incremented before the request, so after a refresh at page 1 the first load-more asks
        // for page 2; the counter still advances when no provider is set.
        pageIndex++;
        if (provider != null) {
            return provider.createRefreshMiner(pageIndex,observer);
        }
        return null;
    }

    public void setFilterViewOnClickListener(OnClickListener mFilterViewOnClickListener) {
        this.mFilterViewOnClickListener = mFilterViewOnClickListener;
    }

    public void setOnOrderCallBack(GoodsListOrderBar.OnOrderCallBack mOnOrderCallBack) {
        this.mOnOrderCallBack = mOnOrderCallBack;
    }


    public void setHasHeader(boolean hasHeader) {
        this.hasHeader = hasHeader;
    }

    public void setSearchEdit(EditTextWithDelete searchEdit) {
        this.searchEdit = searchEdit;
    }

    public void setProvider(MinerProvider provider) {
        this.provider = provider;
    }

    public void onDestroy() {
        // Only keyword advert headers get an onDestroy call; other headers are left alone.
        if (adapter != null && ListUtil.size(adapter.getHeaders()) > 0) {
            for (View view : adapter.getHeaders()) {
                if (view != null && view instanceof GoodsListKeywordAdvertView) {
                    ((GoodsListKeywordAdvertView) view).onDestroy();
                }
            }
        }
    }


    @Override
    protected View createAdapterView(RecyclerViewBaseAdapter<Goods, ?> adapter) {
        View view = super.createAdapterView(adapter);
        // Attaches the back-to-top control to the recycler view inside the view built by the base
        // class.
        BackTotopUtil.addBackToTop(getRecyclerView(view));
        return view;
    }

    @Override
    protected boolean hasMoreData(ArrayList<Goods> list) {
        return super.hasMoreData(list);
    }

    @Override
    public void onPtrRefresh() {
        // The host listener runs before the base class starts its refresh.
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh();
        }
        super.onPtrRefresh();
    }

    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    /**
     * Implemented by the host to describe the current query and to build a miner for a given page
     * number.
     */
    public interface MinerProvider {
        public GoodsListReq getGoodsListReq();

        public DataMiner createRefreshMiner(int pageIndex, DataMiner.DataMinerObserver mMinerObserver);
    }

    public interface OnRefreshListener {
        public void onRefresh();
    }
}
