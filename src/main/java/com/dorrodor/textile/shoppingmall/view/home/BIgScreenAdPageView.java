/*
 * Renders one full-width ad page from a Template: header background and banner images, discount,
 * title and subtitle texts, and a horizontally scrolling goods strip built by the inner
 * GoodsAdapter. initView inflates the layout once from the constructor and caches the child views,
 * so bind can be called repeatedly to refill them. Clicks on the background, banner, title or
 * discount open the template's href, and each goods item opens its own href. getScrollState and
 * scrollToPosition expose the goods strip to BigScreenAdView, which holds these pages.
 */
package com.dorrodor.textile.shoppingmall.view.home;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.home.Template;
import com.dorrodor.textile.shoppingmall.tools.HrefHelper;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.data.Bindable;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.StringUtil;

/**
 * 关键字首页大屏广告页面
 */
public class BIgScreenAdPageView extends LinearLayout implements Bindable<Template> , ViewPager.OnPageChangeListener, View.OnClickListener {
    private ZRecyclerView rvGoods;
    private TextView tvDiscount, tvTitle, tvSubtitle;
    private ZImageView zImageViewBg, zImageViewTitle;
    /**
     * Last bound template; onClick reads it, so header clicks before the first bind do nothing.
     */
    private Template template;


    public BIgScreenAdPageView(Context context) {
        this(context, null);
    }

    public BIgScreenAdPageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initHeaderBg() {
        int corner = DensityUtil.dip2px(getContext(), 10);
        // Rounds the background with a 10 dp radius passed for the first two corner arguments and
        // zero for the last two.
        zImageViewBg.asRoundRect(corner, corner,0, 0);
    }

    private void initView() {
        this.setOrientation(VERTICAL);
        inflate(getContext(), R.layout.view_big_screen_ad_page, this );
        rvGoods = findViewById(R.id.rv_goods);
        zImageViewBg = findViewById(R.id.iv_header_bg);
        zImageViewTitle = findViewById(R.id.iv_title);
        initHeaderBg();
        tvDiscount = findViewById(R.id.tv_discount);
        tvTitle = findViewById(R.id.tv_title);
        tvSubtitle = findViewById(R.id.tv_sub_title);
        zImageViewBg.setOnClickListener(this);
        zImageViewTitle.setOnClickListener(this);
        tvTitle.setOnClickListener(this);
        tvDiscount.setOnClickListener(this);
    }

    /**
     * Reports the goods strip's RecyclerView scroll state; BigScreenAdView postpones an automatic
     * page flip while this is not idle.
     */
    public int getScrollState(){
        return rvGoods.getScrollState();
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onClick(View v) {
        if (template != null) {
            HrefHelper.openHref(getContext() , template.getHref());
        }
    }

    private class GoodsAdapter extends RecyclerViewBaseAdapter<Template, SimpleViewHolder> {
        @Override
        protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
            SimpleViewHolder simpleViewHolder = null;
            // Inflating with no parent yields a view without layout params, so they are set
            // explicitly below.
            View itemView = View.inflate(parent.getContext(), R.layout.item_big_screen_ad,null);
            // Fits three items across the screen after 40 dp of side space. For example, a 1080 px
            // screen at density 3 gives (1080 - 120) / 3 = 320 px per item, each with a 30 px left
            // margin.
            int size = (DensityUtil.getScreenWidth(parent.getContext()) - DensityUtil.dip2px(parent.getContext(),40)) / 3;
            int padding = DensityUtil.dip2px(parent.getContext(), 10);
            int topPadding = 0;

            RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(size , ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(padding,topPadding,0,0);
            itemView.setLayoutParams(layoutParams);
            simpleViewHolder = new SimpleViewHolder(itemView);

            return simpleViewHolder;
        }

        @Override
        protected void onBindDataViewHolder(SimpleViewHolder vh, final Template data, int position) {
            ZImageView imageView = vh.itemView.findViewById(R.id.zImage);
            TextView tvGoodsName = vh.itemView.findViewById(R.id.tv_item_goods_name);
            TextView tvGoodsPrice = vh.itemView.findViewById(R.id.tv_item_goods_price);
            TextView tvGoodsMarketPrice = vh.itemView.findViewById(R.id.tv_item_goods_market_price);
            // Adds the strike-through bit to the existing paint flags. It runs
            // on every bind because holders are reused.
            tvGoodsMarketPrice.setPaintFlags(tvGoodsMarketPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            imageView.load(data.getImageurl());
            tvGoodsName.setText(data.getGoodsname());
            tvGoodsPrice.setText(StringUtil.fromHtml(data.getGoodsprice()));
            tvGoodsMarketPrice.setText(StringUtil.fromHtml(data.getGoodsmarketprice()));
            // A new listener is attached on each bind because holders are reused and must open the
            // href of the item now shown.
            vh.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    HrefHelper.openHref(getContext(), data.getHref());
                }
            });
        }
    }

    public void scrollToPosition(int pos) {
        if (rvGoods != null) {
            rvGoods.scrollToPosition(pos);
        }
    }

    @Override
    public void bind(Template data) {
        this.template = data;
        zImageViewBg.load(data.getBg_image()); //背景图
        zImageViewTitle.load(data.getImageurl()); //广告横幅
        tvDiscount.setText(data.getDiscount());//购物列表打折
        tvTitle.setText(data.getTitle()); //购物列表标题
        tvSubtitle.setText(data.getSub_title());//购物列表副标题
        // A fresh adapter per bind drops any goods list from an earlier template before the new
        // items are set.
        GoodsAdapter goodsAdapter = new GoodsAdapter();
        rvGoods.setAdapter(goodsAdapter);
        goodsAdapter.dataSetAndNotify(data.getItems()); //购物列表
        RecyclerViewUtil.setLinearLayoutManager(rvGoods, 0);
    }
}
