/*
 * Loads the article categories once, then builds a tab strip and view pager with one
 * ArticleListView page per category, each created with the shared keyword and that category's id
 * and told to start loading as it is made. getDataFromMiner sees the categories before bindView;
 * when an ac_id was set, it records the matching category's index so bindView opens the pager on
 * that tab. The more button builds a category popup on its first tap and reuses it after that.
 * setParameter should be called before loading starts so both the keyword and the preselected tab
 * apply.
 */
package com.dorrodor.textile.shoppingmall.view.article;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.article.ArticleCategory;
import com.dorrodor.textile.shoppingmall.service.ArticleMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.SimpleDataView;
import com.jalrator.android.framework.ui.viewpager.BasePagerAdapter;
import com.jalrator.android.framework.ui.viewpager.ZViewPager;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ViewUtil;

import java.util.ArrayList;

public class ArticleMainView extends SimpleDataView<ArrayList<ArticleCategory>> {
    private String keyword;
    private String ac_id;
    /**
     * Tab to open after binding; it stays 0 when ac_id is empty or matches no category.
     */
    private int curTabIndex = 0;

    public ArticleMainView(Context context) {
        this(context, null);
    }

    public ArticleMainView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected DataMiner createDataMiner(DataMiner.DataMinerObserver callback) {
        // Requests the category list; the result passes through getDataFromMiner below.
        return ZData.create(ArticleMiners.class).getArticleCategories(null, callback);
    }

    @Override
    protected View createView(Context context) {
        return View.inflate(context, R.layout.view_article_main, null);
    }

    @Override
    protected void bindView(View containView, final ArrayList<ArticleCategory> categories) {
        final ImageView ivMore = ViewUtil.findView(containView, R.id.iv_more);
        ivMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is built on the first tap with the categories captured by this bind;
                // once built, it keeps those categories on later taps.
                if (pop == null) {
                    pop = ArticleCategoryPop.BuildView(getContext());
                    pop.setData(categories);
                }
                pop.show(ivMore);
            }
        });

        SmartTabLayout tabView = ViewUtil.findView(containView, R.id.tab_view);
        ZViewPager viewPager = ViewUtil.findView(containView, R.id.view_pager);

        // Keeps two pages on each side of the current one alive, so nearby lists are not rebuilt
        // and reloaded while swiping.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(new BasePagerAdapter() {
            @Override
            public int getCount() {
                return ListUtil.size(categories);
            }

            public CharSequence getPageTitle(int position) {
                return categories.get(position).getAc_name();
            }

            @Override
            protected View getView(Context context, int position) {
                // Each page gets a new list view carrying the keyword and its category's id.
                // Calling startLoad here is why ArticleListView.onPageInit leaves loading alone.
                ArticleListView listView = new ArticleListView(context);
                listView.setParameter(keyword, categories.get(position).getAc_id());
                listView.startLoad();

                return listView;
            }
        });

        tabView.setViewPager(viewPager);

        // Runs after the adapter and tab strip are set, using the index found in getDataFromMiner.
        viewPager.setCurrentItem(curTabIndex);
    }

    @Override
    protected ArrayList<ArticleCategory> getDataFromMiner(DataMiner miner) {
        ArrayList<ArticleCategory> articleCategories = super.getDataFromMiner(miner);

        // Linear search where the first match wins. For example, with category ids a, b, c and
        // ac_id "b", curTabIndex becomes 1.
        if (StringUtil.isNotEmpty(ac_id)) {
            int index = 0;
            int count = ListUtil.size(articleCategories);
            while (index < count) {
                ArticleCategory category = articleCategories.get(index);
                if (StringUtil.isEqual(category.getAc_id(), ac_id)) {
                    curTabIndex = index;
                    break;
                }

                index++;
            }
        }

        return articleCategories;
    }

    public void setParameter(String keyword, String ac_id) {
        this.keyword = keyword;
        this.ac_id = ac_id;
    }

    /**
     * Category popup, created on the first tap of the more button.
     */
    ArticleCategoryPop pop;
}
