/*
 * Renders one ranking page: a title, a subtitle and a horizontal strip of goods cards, each of
 * which opens its href when tapped. MallRankingView creates one of these for each pager page and
 * calls bind with a Ranking. While auto-switching, it reads getScrollState to hold off the switch
 * while the strip is still moving. When the page is selected, it calls scrollToPosition(0) to
 * rewind the strip. ButterKnife fills the three view fields from the inflated layout in the
 * constructor, so bind and the scroll helpers must only run after construction.
 */
package com.dorrodor.textile.shoppingmall.view.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.R2;
import com.dorrodor.textile.shoppingmall.model.home.Ranking;
import com.dorrodor.textile.shoppingmall.tools.HrefHelper;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.data.Bindable;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ViewUtil;

public class MallRankingPageView extends LinearLayout implements Bindable<Ranking>, ViewPager.OnPageChangeListener {

    @BindView(R2.id.tv_item_title)
    TextView tvItemTitle;
    @BindView(R2.id.tv_item_sub_title)
    TextView tvItemSubTitle;
    @BindView(R2.id.rv_goods)
    ZRecyclerView rvGoods;

    /**
     * Delegates with null attributes, so pages created in code go through the same inflation and
     * binding path as pages inflated from XML.
     */
    public MallRankingPageView(Context context) {
        this(context, null);
    }

    /**
     * Reads rvGoods without a null check, so it must be called while the views are bound; callers
     * compare the result against RecyclerView.SCROLL_STATE_IDLE.
     */
    public int getScrollState() {
        return rvGoods.getScrollState();
    }

    public void scrollToPosition(int position) {
        // After unbind clears rvGoods this call does nothing instead of throwing.
        if (rvGoods != null) {
            rvGoods.scrollToPosition(position);
        }
    }

    public MallRankingPageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Inflating with this as root attaches the layout's children directly under this vertical
        // LinearLayout, which is the tree ButterKnife.bind searches next.
        LinearLayout.inflate(context, R.layout.view_mall_ranking_page, this);
        ButterKnife.bind(this);

    }

    @Override
    public void bind(Ranking ranking) {
        tvItemTitle.setText(ranking.getItem_title());
        tvItemSubTitle.setText(ranking.getItem_subtitle());
        // A new adapter is built on every bind, so rebinding replaces the previous goods list and
        // click listener instead of adding to them.
        RecyclerViewBaseAdapter<Ranking.Goods, ?> adapter = new GoodsAdapter();
        adapter.setOnItemClickListener(new RecyclerViewBaseAdapter.OnItemClickListener<Ranking.Goods>() {
            @Override
            public void onItemClick(View view, Ranking.Goods goods, int position) {
                HrefHelper.openHref(getContext(), goods.getHref());
            }
        });
        rvGoods.setAdapter(adapter);
        adapter.dataSetAndNotify(ranking.getItem_list());
        // The layout manager is applied after the data; in LinearLayoutManager, orientation 0 is
        // HORIZONTAL, which matches the fixed-width cards built below.
        RecyclerViewUtil.setLinearLayoutManager(rvGoods, 0);
    }

    /**
     * The page-change callbacks are empty; this view does not react to pager movement itself.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Every card gets a fixed width of 100dp and a 10dp left margin, so the cards in the row are
     * separated by 10dp and the first one is inset by 10dp.
     */
    private class GoodsAdapter extends RecyclerViewBaseAdapter<Ranking.Goods, SimpleViewHolder> {

        @Override
        protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
            // Inflating with a null parent leaves the card root without layout params, which is
            // why explicit RecyclerView.LayoutParams are attached below.
            View v = View.inflate(parent.getContext(), R.layout.ranking_goods_item, null);
            int width = DensityUtil.dip2px(parent.getContext(), 100);
            int leftMargin = DensityUtil.dip2px(parent.getContext(), 10);
            RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(leftMargin, 0, 0, 0);
            v.setLayoutParams(layoutParams);
            return new SimpleViewHolder(v);
        }

        @Override
        protected void onBindDataViewHolder(SimpleViewHolder holder, Ranking.Goods item, int position) {
            // Child views are looked up on every bind instead of being cached in the holder;
            // ranking_goods_item must contain image, title and price views of these types.
            ZImageView ivGoodsImage = ViewUtil.findView(holder.itemView, R.id.image);
            TextView tvGoodsTitle = ViewUtil.findView(holder.itemView, R.id.title);
            TextView tvPrice = ViewUtil.findView(holder.itemView, R.id.price);
            ivGoodsImage.load(item.getGoods_image_url());
            tvGoodsTitle.setText(item.getGoods_name());
            tvPrice.setText(item.getGoods_price());
        }
    }
}
