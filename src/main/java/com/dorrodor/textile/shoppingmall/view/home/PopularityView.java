/*
 * Shows a popularity block made of a header image, a banner slider, and a four-column grid of ad
 * tiles. bind walks the model's adv_list; each entry with at least two ads gives its first ad to
 * the banner (picture and link) and its second to the grid. Because both are filled in the same
 * pass, banner slide i and grid cell i come from the same entry. A tap on either routes to that
 * ad's url and reports it with type "advertise" and the adv_id of the first list entry. pause and
 * resume forward to the slider and to child views found by tag.
 */
package com.dorrodor.textile.shoppingmall.view.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import androidx.collection.ArrayMap;

import com.dorrodor.textile.shoppingmall.MyInitADVUtil;
import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.home.AdvListModel;
import com.dorrodor.textile.shoppingmall.model.home.PopularityModel;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.data.Bindable;
import com.jalrator.android.framework.ui.widget.ImageSlider;
import com.jalrator.android.framework.ui.widget.Slider;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.adapter.CommonAdapter;
import com.jalrator.textile.common.adapter.holder.ViewHolder;
import com.jalrator.textile.common.router.Router;
import com.jalrator.textile.common.ui.MGridView;

import java.util.ArrayList;

public class PopularityView extends LinearLayout implements Bindable<PopularityModel> {
    private MGridView zrecyList;
    private ImageSlider sliderView;

    /**
     * All three constructors run initView, so both fields are set whichever constructor creates
     * the view.
     */
    public PopularityView(Context context) {
        super(context);
        initView();

    }

    public PopularityView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();

    }

    public PopularityView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();

    }

    /**
     * urlList and url are parallel lists, so slide i opens url.get(i). An empty picture list hides
     * the slider instead of configuring it.
     */
    private void initBanner(final ImageSlider firstBanner, ArrayList<String> urlList, final ArrayList<String> url,
                            final PopularityModel model) {

        if (ListUtil.isEmpty(urlList)) {
            firstBanner.setVisibility(GONE);
        } else {
            firstBanner.setVisibility(VISIBLE);

            firstBanner.setImages(urlList);
            firstBanner.setPlaceHolderId(R.drawable.bg_default);
            firstBanner.setOnSlideClickListener(new Slider.OnSlideClickListener() {
                @Override
                public void onSlideClick(Slider slider, int position) {
                    Router.open(getContext(), url.get(position));
                    ArrayMap<String, String> params = new ArrayMap<>();
                    params.put("adv_type", "advertise");
                    params.put("direct_url", url.get(position));
                    // The reported sid always comes from the first adv_list entry, whichever slide
                    // was tapped.
                    params.put("sid", model.getAdv_list().get(0).getAdv_id());
                    MyInitADVUtil.getInstance().adv(params);
                }
            });
        }
    }

    private void initView() {
        // The layout is inflated into this view first, because the lookups below search its
        // children.
        LinearLayout.inflate(getContext(), R.layout.popularity_view, this);
        zrecyList = findViewById(R.id.zrecy_list);
        sliderView = findViewById(R.id.slider_view);

    }

    public void pause() {
        if (sliderView != null) {
            sliderView.pause();

        }
        if (sliderView != null) {
            sliderView.pause();
        }
        // findViewWithTag searches this view and its descendants; each tagged child is paused only
        // if it is present.
        QualitySelectView qualityselect = findViewWithTag("qualityselect");
        BigScreenAdView bigscreenad = findViewWithTag("bigscreenad");
        if (qualityselect != null) {
            qualityselect.pause();
        }
        if (bigscreenad != null) {
            bigscreenad.pause();
        }


    }

    public void resume() {
        if (sliderView != null) {
            sliderView.resume();
        }
        if (sliderView != null) {
            sliderView.resume();
        }
        // Mirrors pause: the slider and any tagged children that are present are resumed.
        QualitySelectView qualityselect = findViewWithTag("qualityselect");
        BigScreenAdView bigscreenad = findViewWithTag("bigscreenad");
        if (qualityselect != null) {
            qualityselect.resume();
        }

        if (bigscreenad != null) {
            bigscreenad.resume();
        }
    }

    @Override
    public void bind(final PopularityModel model) {
        ZImageView zImageHead = findViewById(R.id.zImage_head);
        // getDefault_content must not be null; an empty list hides the header, and otherwise the
        // first entry's background image is loaded.
        if (model.getDefault_content().size() <= 0) {
            zImageHead.setVisibility(GONE);
        } else {
            zImageHead.load(model.getDefault_content().get(0).getBg_img());
        }
        ArrayList<String> firstUrlList = new ArrayList<>();
        ArrayList<String> url = new ArrayList<>();
        final ArrayList<AdvListModel.ContentBeanX> itemList = new ArrayList<>();

        // For example, if adv_list has 3 entries whose ads lists hold 2, 1 and 3 items, entries 0
        // and 2 qualify, so the banner gets 2 slides and the grid 2 cells, and entry 1 is skipped.
        int length = ListUtil.size(model.getAdv_list());
        for (int i = 0; i < length; i++) {
            AdvListModel mode2 = model.getAdv_list().get(i);
            if (mode2.getAds().size() >= 2) {
                AdvListModel.ContentBeanX item = mode2.getAds().get(0);
                AdvListModel.ContentBeanX item1 = mode2.getAds().get(1);

                firstUrlList.add(item.getPic());
                url.add(item.getUrl());
                itemList.add(item1);
            }
        }
        initBanner(sliderView, firstUrlList, url, model);
        zrecyList.setSelector(R.drawable.bg_transparent);
        zrecyList.setVerticalSpacing(DensityUtil.dip2px(getContext(), 10));
        zrecyList.setHorizontalSpacing(DensityUtil.dip2px(getContext(), 10));
        // The grid has four columns with 10dp gaps in both directions; the transparent selector
        // hides the default press highlight.
        zrecyList.setNumColumns(4);
        zrecyList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The grid position indexes itemList directly, because the adapter is filled from
                // itemList in the same order.
                Router.open(PopularityView.this.getContext(), itemList.get(position).getUrl());
                ArrayMap<String, String> params = new ArrayMap<>();
                params.put("adv_type", "advertise");
                params.put("direct_url", itemList.get(position).getUrl());
                params.put("sid", model.getAdv_list().get(0).getAdv_id());
                MyInitADVUtil.getInstance().adv(params);
            }
        });
        // A new adapter is created on every bind and filled after it is attached, so rebinding
        // replaces the earlier tiles instead of adding to them.
        PopularAdapter mCommonAdapter = new PopularAdapter(getContext(), R.layout.ads_item_view);
        zrecyList.setAdapter(mCommonAdapter);
        mCommonAdapter.addAll(itemList);

    }

    /**
     * Inflates ads_item_view for each cell and loads the ad picture into its zImage view.
     */
    private class PopularAdapter extends CommonAdapter<AdvListModel.ContentBeanX> {

        public PopularAdapter(Context context, int layoutId) {
            super(context, layoutId);
        }

        @Override
        public void convert(ViewHolder holder, AdvListModel.ContentBeanX contentBeanX) {

            ZImageView ad_imag = ViewUtil.findView(holder.getConvertView(), R.id.zImage);
            ad_imag.load(contentBeanX.getPic());


        }


    }
}
