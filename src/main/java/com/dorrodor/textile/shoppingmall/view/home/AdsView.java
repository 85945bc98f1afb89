/*
 * Hosts one ad section, chosen by a PopularityModel's ap_code, and passes pager visibility on to
 * it. setData, which bind also reaches, ignores null. Otherwise initData clears the old child,
 * builds a tagged PopularityView or FeatureView, and adds it. onPageShow and onPageHide find the
 * PopularityView by its tag to resume or pause it, so they do nothing while a feature child or no
 * child is shown.
 */
package com.dorrodor.textile.shoppingmall.view.home;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.dorrodor.textile.shoppingmall.model.home.PopularityModel;
import com.jalrator.android.framework.ui.data.Bindable;
import com.jalrator.android.framework.ui.viewpager.Page;

public class AdsView extends RelativeLayout implements Bindable<PopularityModel>, Page {
    public AdsView(Context context) {
        super(context);
    }

    private void initData(PopularityModel data) {
        // Clearing first means each rebind replaces the previous section instead of stacking a
        // second one. Visibility is reset because an earlier unknown code may have hidden the
        // view.
        this.removeAllViews();
        setVisibility(VISIBLE);
        String ap_code = data.getAp_code();
        if ("index.renqishangjia.app".equals(ap_code)) {//人气商家
            initPopularity(data);
        } else if ("index.home.goods.app".equals(ap_code)) {//特色展示
            initFeature(data);
        }else {
            setVisibility(GONE);
        }
        this.invalidate();
    }

    private void initFeature(PopularityModel data) {
        FeatureView featureView = new FeatureView(getContext());
        featureView.bind(data);
        featureView.setTag("feature");
        addView(featureView);
    }

    private void initPopularity(PopularityModel data) {
        PopularityView popularityView = new PopularityView(getContext());
        popularityView.setTag("PopularityView");
        popularityView.bind(data);
        addView(popularityView);
    }



    public AdsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void bind(PopularityModel data) {
        setData(data);
    }

    @Override
    public void onPageShow() {
        PopularityView popularityView = findViewWithTag("PopularityView");
        if (popularityView != null) {
            popularityView.resume();
        }
    }

    @Override
    public void onPageHide() {
        PopularityView popularityView = findViewWithTag("PopularityView");
        if (popularityView != null) {
            popularityView.pause();
        }
    }

    @Override
    public void onPageInit() {

    }

    public AdsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setData(PopularityModel data) {
        if (null == data) {
            return;
        }

        initData(data);
    }
}
