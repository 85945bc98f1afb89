/*
 * Renders one feature-display page from an AdvListModel: header background and banner images,
 * store and title texts, and a three-column grid of goods. bind expects at least two ads, using
 * the first for the background and the second for the banner. It keeps the model for click
 * handling. Header clicks open the first ad's URL, and each goods click opens the goods detail
 * page by id. Both then report the click through MyInitADVUtil with the ad type, target URL and
 * the model's adv_id.
 */
package com.dorrodor.textile.shoppingmall.view.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.viewpager.widget.ViewPager;

import com.dorrodor.textile.shoppingmall.MyInitADVUtil;
import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.home.AdvListModel;
import com.dorrodor.textile.shoppingmall.model.home.GoodsListBean;
import com.dorrodor.textile.shoppingmall.tools.HrefHelper;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.data.Bindable;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.adapter.CommonAdapter;
import com.jalrator.textile.common.adapter.holder.ViewHolder;
import com.jalrator.textile.common.router.Router;
import com.jalrator.textile.common.ui.MGridView;

/**
 * 特色展示 page
 */
public class FeaturePagerView extends LinearLayout implements Bindable<AdvListModel>, ViewPager.OnPageChangeListener, View.OnClickListener {
    private MGridView rvGoods;
    private TextView tvDiscount, tvTitle, tvSubtitle;
    private ZImageView zImageViewBg, zImageViewTitle;
    /**
     * Set by bind and read by every click handler; header clicks before the first bind do nothing.
     */
    private AdvListModel advListModel;


    public FeaturePagerView(Context context) {
        this(context, null);
    }

    public FeaturePagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initHeaderBg() {
        int corner = DensityUtil.dip2px(getContext(), 10);
        // Uses a 10 dp radius for the first two corner arguments and zero for the last two.
        zImageViewBg.asRoundRect(corner, corner,0, 0);
    }

    private void initView() {
        this.setOrientation(VERTICAL);
        inflate(getContext(), R.layout.feature_pager_view, this );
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
        if (null != advListModel) {
            // The first ad is both the navigation target and the URL recorded in the click report
            // below.
            HrefHelper.openHref(getContext(), advListModel.getAds().get(0).getUrl());
            ArrayMap<String,String> map=new ArrayMap<>();
            map.put("adv_type","advertise");
            map.put("direct_url",advListModel.getAds().get(0).getUrl());
            map.put("sid",advListModel.getAdv_id());
            MyInitADVUtil.getInstance().adv(map);
        }
    }

    private class FeaturePagerAdapter extends CommonAdapter<GoodsListBean> {

        public FeaturePagerAdapter(Context context, int layoutId) {
            super(context, layoutId);
        }

        @Override
        public void convert(ViewHolder holder, final GoodsListBean goodsListBean) {
            ZImageView imageView = ViewUtil.findView(holder.getConvertView(), R.id.zImage);
            TextView tvGoodsName = ViewUtil.findView(holder.getConvertView(), R.id.tv_item_goods_name);
            TextView tvGoodsPrice = ViewUtil.findView(holder.getConvertView(), R.id.tv_item_goods_price);
            TextView tvGoodsMarketPrice = ViewUtil.findView(holder.getConvertView(), R.id.tv_item_goods_market_price);
            imageView.load(goodsListBean.getGoods_image());
            tvGoodsName.setText(goodsListBean.getGoods_name());
            tvGoodsPrice.setText(goodsListBean.getGoods_price());

            // Rebound on each convert so a reused view opens the goods now shown. The route string
            // is built the same way for navigation and for the report.
            holder.getConvertView().setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Router.openPage(getContext(), "GoodsDetailActivity?params_goodsid=" + goodsListBean.getGoods_id());
                    ArrayMap<String,String> map=new ArrayMap<>();
                    map.put("adv_type","advertise");
                    map.put("direct_url","GoodsDetailActivity?params_goodsid=" + goodsListBean.getGoods_id());
                    // Reads the field at click time, so after a rebind the report carries the
                    // newer model's adv_id.
                    map.put("sid",advListModel.getAdv_id());
                    MyInitADVUtil.getInstance().adv(map);
                }
            });

        }
    }

    public void scrollToPosition(int pos) {

    }

    @Override
    public void bind(AdvListModel data) {
        this.advListModel = data;
        zImageViewBg.load(data.getAds().get(0).getPic()); //背景图
        zImageViewTitle.load(data.getAds().get(1).getPic()); //广告横幅
        tvTitle.setText(data.getAdv_title()); //购物列表标题
        tvDiscount.setText(data.getStore_name());//购物列表打折
        tvSubtitle.setText(data.getStore_title());//购物列表副标题
        // A new adapter per bind drops goods from any earlier model; items are added after it is
        // attached to the grid.
        FeaturePagerAdapter featurePagerAdapter = new FeaturePagerAdapter(getContext(), R.layout.item_big_screen_ad);
        // Three columns with 10 dp gaps in both directions, using the item layout shared with the
        // big-screen ad page.
        rvGoods.setNumColumns(3);
        rvGoods.setVerticalSpacing(DensityUtil.dip2px(getContext(), 10));
        rvGoods.setHorizontalSpacing(DensityUtil.dip2px(getContext(), 10));
        rvGoods.setAdapter(featurePagerAdapter);
        featurePagerAdapter.addAll(data.getGoods_list());//购物列表
    }
}
