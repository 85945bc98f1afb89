/*
 * Shows a looping banner of keyword adverts inside a LinearLayout that inflates its own layout.
 * setData stops the banner, stores the new list and builds an AdBanner adapter over it. It also
 * sends each click to Router.open with the advert's URL. When the host context is a BaseActivity,
 * the banner is tied to that activity's lifecycle. AdBanner inflates one item view per page and
 * loads each advert's image into the ZImageView held by BannerViewHolder.
 */
package com.dorrodor.textile.shoppingmall.view.newproduct;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.listener.OnBannerListener;
import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.goods.KeywordAdvertModel;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.router.Router;

import java.util.ArrayList;
import java.util.List;

public class GoodsListTopAdvertView2 extends LinearLayout {

    /**
     * Holds the list last accepted by setData. That list is assigned by reference and passed
     * straight to the adapter.
     */
    ArrayList<KeywordAdvertModel.ContentBean.KeywordAdvertBean> mAdvertList = new ArrayList<>();
    /**
     * Assigned in initView from the inflated layout, so it is non-null once any constructor
     * returns.
     */
    Banner<KeywordAdvertModel.ContentBean.KeywordAdvertBean, AdBanner> mBanner;


    /**
     * All constructors chain to the three-argument one, which inflates the layout.
     */
    public GoodsListTopAdvertView2(Context context) {
        this(context, null);
    }

    public GoodsListTopAdvertView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GoodsListTopAdvertView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Inflating with this view as the root attaches the layout to it, so the lookup below
        // searches those new children.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_good_list_top_advert2, this);
        mBanner = view.findViewById(R.id.mBanner);
        // Sets the banner's page-change scroll time to 150.
        mBanner.setScrollTime(150);
    }


    public void setData(ArrayList<KeywordAdvertModel.ContentBean.KeywordAdvertBean> messageList) {
        // Returns early and keeps the current adverts when ListUtil.isNotEmpty is false for the new list.
        if (!ListUtil.isNotEmpty(messageList)) {
            return;
        }
        // The running loop is stopped before the adapter and listener are replaced with ones for
        // the new list.
        mBanner.stop();
        this.mAdvertList = messageList;
        AdBanner adBanner = new AdBanner(mAdvertList);
        mBanner.isAutoLoop(true).setAdapter(adBanner).setOnBannerListener(new OnBannerListener<KeywordAdvertModel.ContentBean.KeywordAdvertBean>() {
            @Override
            public void OnBannerClick(KeywordAdvertModel.ContentBean.KeywordAdvertBean data, int position) {
                // Opens the advert only when data is non-null and StringUtil.isNotBlank accepts its URL.
                if (data != null) {
                    if (StringUtil.isNotBlank(data.getUrl())) {
                        Router.open(getContext(), data.getUrl());
                    }
                }
            }
        });

        // If the context is not a BaseActivity, no lifecycle observer is added and the banner is
        // not tied to an activity lifecycle.
        if (getContext() instanceof BaseActivity) {
            BaseActivity activity = (BaseActivity) getContext();
            mBanner.addBannerLifecycleObserver(activity);
        }
    }

    /**
     * Non-static inner class: one page per element of the list passed to its constructor.
     */
    public class AdBanner extends BannerAdapter<KeywordAdvertModel.ContentBean.KeywordAdvertBean, BannerViewHolder> {


        public AdBanner(List<KeywordAdvertModel.ContentBean.KeywordAdvertBean> datas) {
            super(datas);
        }

        @Override
        public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because the banner's RecyclerView attaches the item itself.
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_list_top_adv2, parent, false);
            BannerViewHolder holder = new BannerViewHolder(itemView);
            // The image field is set here, not in the holder's constructor, so it must be assigned
            // before onBindView uses it.
            holder.zImage = itemView.findViewById(R.id.zImage);
            return holder;
        }

        @Override
        public void onBindView(BannerViewHolder holder, KeywordAdvertModel.ContentBean.KeywordAdvertBean data, int position, int size) {
            // The image is loaded again on every bind, so a recycled holder shows the current
            // advert.
            holder.zImage.load(data.getImage());
        }
    }

    /**
     * A plain holder whose single ZImageView field is filled in by onCreateHolder.
     */
    static class BannerViewHolder extends RecyclerView.ViewHolder {

        ZImageView zImage;

        public BannerViewHolder(View view) {
            super(view);
        }
    }

}
