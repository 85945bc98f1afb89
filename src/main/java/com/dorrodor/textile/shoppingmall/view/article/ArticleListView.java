/*
 * Shows one category's articles as a pull-to-refresh, paginated list inside a pager page,
 * requesting ten articles per page through ArticleMiners with the keyword and category id stored
 * by setParameter. A refresh resets the page counter to 1 and a load-more advances it, while
 * getDataFromMiner records the server's has-more flag so hasMoreData can hand it back to the base
 * class. Each row's view type is the article's show type, which picks one of three item views, and
 * a tap opens the article detail screen. setParameter must run before the first load, because both
 * miner factories read its fields.
 */
package com.dorrodor.textile.shoppingmall.view.article;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.activities.ArticleDetailActivity;
import com.dorrodor.textile.shoppingmall.model.article.Article;
import com.dorrodor.textile.shoppingmall.service.ArticleMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.data.entity.BaseDataEntity;
import com.jalrator.android.framework.ui.data.Bindable;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.ListDivider;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.viewpager.Page;
import com.jalrator.android.framework.util.DensityUtil;

import java.util.ArrayList;

public class ArticleListView extends PTRListDataView<Article> implements Page {
    private String keyword;
    private String ac_id;
    /**
     * One-based page number of the most recent request, shared by the refresh and load-more
     * factories.
     */
    private int page = 1;
    /**
     * Starts true so a load-more is allowed before any response arrives. It is overwritten only
     * when a response carries a non-null entity; otherwise the previous value stays.
     */
    private boolean hasMore = true;

    public ArticleListView(Context context) {
        this(context, null);
    }

    public ArticleListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Sets the list up with a divider built from a 10dp size converted to pixels and the dark
        // common background color.
        asList(new ListDivider(getContext(), 1,
                DensityUtil.dip2px(getContext(), 10),
                context.getResources().getColor(R.color.common_bg_dark)));
    }

    @Override
    protected ArrayList<Article> getDataFromMiner(DataMiner miner) {
        // The cast expects the miner to hold an ArticleListEntity and throws ClassCastException
        // otherwise. The flag is read here, before the base class pulls the article list out of
        // the same miner.
        BaseDataEntity entity = (ArticleMiners.ArticleListEntity) miner.getData();
        if (entity != null) {
            hasMore = entity.hasMore();
        }

        return super.getDataFromMiner(miner);
    }

    @Override
    protected RecyclerViewBaseAdapter<Article, ?> createAdapter() {
        return new RecyclerViewBaseAdapter<Article, SimpleViewHolder>() {
            @Override
            protected int getDataItemViewType(int position) {
                // The show type doubles as the view type, so a recycled holder is reused only for
                // articles of the same show type.
                return dataGet(position).getShowtype();
            }

            @Override
            protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
                // the view type is the article's show type
                if (viewType == 1) {
                    return new SimpleViewHolder(new ArticleItemView1(getContext()));
                } else if (viewType == 2) {
                    return new SimpleViewHolder(new ArticleItemView2(getContext()));
                } else {
                    // Any show type other than 1 or 2, including 0, falls back to
                    // ArticleItemView0.
                    return new SimpleViewHolder(new ArticleItemView0(getContext()));
                }
            }

            // All three item views are bound through Bindable; a view that did not implement it
            // would fail this cast.
            @Override
            protected void onBindDataViewHolder(SimpleViewHolder holder, Article data, int position) {
                ((Bindable) holder.itemView).bind(data);
            }
        }.setOnItemClickListener(new RecyclerViewBaseAdapter.OnItemClickListener<Article>() {
            @Override
            public void onItemClick(View view, Article data, int position) {
                getContext().startActivity(ArticleDetailActivity.getIntent(getContext(), data.getArticle_id()));
            }
        });
    }

    @Override
    protected boolean hasMoreData(ArrayList<Article> datas) {
        // Ignores the list it is given and returns the flag from the last response, so even an
        // empty page counts as "more" if the server said so.
        return hasMore;
    }

    @Override
    protected DataMiner createRefreshDataMiner(DataMiner.DataMinerObserver observer) {
        // Reset before the request is built, so a refresh always asks for page 1 even after
        // several load-mores.
        page = 1;

        return ZData.create(ArticleMiners.class).getArticleList(keyword, ac_id, page, 10, observer);
    }

    @Override
    protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver observer) {
        // Incremented before the request: after a refresh on page 1, the first load-more asks for
        // page 2.
        page++;

        return ZData.create(ArticleMiners.class).getArticleList(keyword, ac_id, page, 10, observer);
    }

    @Override
    public void onPageShow() {

    }

    @Override
    public void onPageHide() {

    }

    @Override
    public void onPageInit() {
        // ArticleMainView starts the page's load as it makes the page (a load here too asked twice).
    }

    /**
     * Stores the filter that both miner factories read; new values take effect on the next refresh
     * or load-more, not at once.
     */
    public void setParameter(String keyword, String ac_id) {
        this.keyword = keyword;
        this.ac_id = ac_id;
    }
}
