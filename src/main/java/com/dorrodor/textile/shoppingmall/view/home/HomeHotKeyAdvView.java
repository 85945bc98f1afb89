/*
 * A home-feed row that shows the hot-keyword ads of a `LikeGoodsModel.Goods` in an auto-rolling
 * ImageSlider. The slider is hidden when the list is empty. Its images are the ads' pictures in
 * list order, and tapping a slide opens the matching ad's URL through Router. The ImageSlider is
 * configured on every bind, so a recycled view picks up the new goods' ads.
 */
package com.dorrodor.textile.shoppingmall.view.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.R2;
import com.dorrodor.textile.shoppingmall.model.home.HotKeywordsAdv;
import com.dorrodor.textile.shoppingmall.model.home.LikeGoodsModel;
import com.jalrator.android.framework.ui.data.Bindable;
import com.jalrator.android.framework.ui.widget.ImageSlider;
import com.jalrator.android.framework.ui.widget.Slider;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.textile.common.router.Router;

import java.util.ArrayList;

public class HomeHotKeyAdvView extends LinearLayout implements Bindable<LikeGoodsModel.Goods> {
    @BindView(R2.id.image_slider)
    ImageSlider imageSlider;


    private void initView() {
        View root = LayoutInflater.from(getContext()).inflate(R.layout.home_hot_key_adv_view, this);
        // Inflating into `this` and binding the returned root fills `imageSlider` before any
        // `bind` call; all constructors funnel here through the three-argument one.
        ButterKnife.bind(root);
    }

    public HomeHotKeyAdvView(Context context) {
        this(context, null);
    }

    public HomeHotKeyAdvView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeHotKeyAdvView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @Override
    public void bind(LikeGoodsModel.Goods goods) {
        // With no ads the slider is hidden and left with whatever images and listener it had
        // before.
        if (ListUtil.isEmpty(goods.getHotKeywordsAdvList())) {
            imageSlider.setVisibility(GONE);
            return;
        }
        final ArrayList<HotKeywordsAdv> hotKeywordsAdvList = goods.getHotKeywordsAdvList();
        imageSlider.setVisibility(VISIBLE);
        imageSlider.setRollingInterval(4500);
        // Pictures are added in list order, so slide positions line up with indexes into
        // `hotKeywordsAdvList`.
        ArrayList<String> imgList = new ArrayList<>(hotKeywordsAdvList.size() + 1);
        final int size = hotKeywordsAdvList.size();
        for (int i = 0; i < size; i++) {
            imgList.add(hotKeywordsAdvList.get(i).getPic());
        }
        imageSlider.setImages(imgList);
        // Placeholder and 12dp rounding are set after the images. They take effect only if the
        // slider reads them when pages are built.
        imageSlider.setPlaceHolderId(R.drawable.bg_default);
        imageSlider.setImageSliderAsRoundRect(true);
        imageSlider.setRadius(DensityUtil.dip2px(getContext(), 12));
        imageSlider.setOnSlideClickListener(new Slider.OnSlideClickListener() {
            @Override
            public void onSlideClick(Slider slider, int position) {
                // Example: three ads, and tapping the slide built from the second picture opens
                // the second ad's URL.
                Router.open(getContext(), hotKeywordsAdvList.get(position).getUrl());
            }
        });
    }
}
