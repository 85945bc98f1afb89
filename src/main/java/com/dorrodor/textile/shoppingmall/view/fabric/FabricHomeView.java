/*
 * Shows the fabric home page as a single data view. The load asks SpecialMiners.getFabricHome with
 * the stored extend value, and bindView fills three sections of the inflated layout from the
 * FabricModel result. Banners feed an image slider whose taps open each banner's link through
 * Router, and store navigation goes to a MallNavSlider. Each special template becomes a new
 * TemplateView inside a LinearLayout. A section with no data is hidden rather than left empty, and
 * startLoad(String) sets extend before loading.
 */
package com.dorrodor.textile.shoppingmall.view.fabric;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.fabric.FabricModel;
import com.dorrodor.textile.shoppingmall.model.home.Banner;
import com.dorrodor.textile.shoppingmall.model.home.TemplateModel;
import com.dorrodor.textile.shoppingmall.service.SpecialMiners;
import com.dorrodor.textile.shoppingmall.view.home.MallNavSlider;
import com.dorrodor.textile.shoppingmall.view.home.TemplateView;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.SimpleDataView;
import com.jalrator.android.framework.ui.widget.ImageSlider;
import com.jalrator.android.framework.ui.widget.Slider;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.router.Router;

import java.util.ArrayList;

/**
 * Content of the fabric home page: banners, navigation icons and the special templates of
 * SpecialMiners.getFabricHome.
 */
public class FabricHomeView extends SimpleDataView<FabricModel> {
    /**
     * Request parameter for getFabricHome. It is null until startLoad(String) sets it, and it
     * stays in place for later loads made through the inherited startLoad().
     */
    private String extend;

    public FabricHomeView(Context context) {
        this(context, null);
    }

    public FabricHomeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected DataMiner createDataMiner(DataMiner.DataMinerObserver observer) {
        // Reads extend when the miner is built, so the value from the latest startLoad(String) is
        // the one that is sent.
        return ZData.create(SpecialMiners.class).getFabricHome(extend, observer);
    }

    @Override
    protected View createView(Context context) {
        return View.inflate(context, R.layout.view_fabric_home, null);
    }

    @Override
    protected void bindView(View view, FabricModel data) {
        ImageSlider slider = ViewUtil.findView(view, R.id.slider_view);
        // Final so the slide listener below can index into the same list that produced the images.
        // Positions line up because images are added in banner order.
        final ArrayList<Banner> banners = data.getBanners();
        // With no banners the slider is only hidden; its earlier images and click listener are not
        // cleared.
        if (ListUtil.isEmpty(banners)) {
            slider.setVisibility(GONE);
        } else {
            ArrayList<String> images = new ArrayList<String>();
            for (Banner banner : banners) {
                images.add(banner.getImgUrl());
            }
            slider.setVisibility(VISIBLE);
            slider.setImages(images);
            slider.setPlaceHolderId(R.drawable.bg_default);
            slider.setOnSlideClickListener(new Slider.OnSlideClickListener() {
                @Override
                public void onSlideClick(Slider slider, int position) {
                    // position indexes banners directly; for example, tapping the third slide
                    // opens banners.get(2).getHref().
                    Router.open(getContext(), banners.get(position).getHref());
                }
            });
        }
        MallNavSlider navigationView = ViewUtil.findView(view, R.id.navigation_view);
        if (ListUtil.isEmpty(data.getStore_navigation())) {
            navigationView.setVisibility(GONE);
        } else {
            navigationView.setVisibility(VISIBLE);
            navigationView.bind(data.getStore_navigation());
        }
        LinearLayout llSpecials = ViewUtil.findView(view, R.id.ll_specials);
        // Cleared first so a rebind replaces the templates instead of appending a second copy
        // after the old ones.
        llSpecials.removeAllViews();
        if (ListUtil.isNotEmpty(data.getSpecials())) {
            for (TemplateModel templateModel : data.getSpecials()) {
                // A fresh TemplateView is made for each template; none are reused between binds.
                TemplateView templateView = new TemplateView(getContext());
                templateView.setData(templateModel);
                llSpecials.addView(templateView);
            }
        }
    }

    /**
     * extend is passed on to the request as given (it may be null).
     */
    public void startLoad(String extend) {
        // Stored before startLoad() so the miner created for this load sends it.
        this.extend = extend;
        startLoad();
    }
}
