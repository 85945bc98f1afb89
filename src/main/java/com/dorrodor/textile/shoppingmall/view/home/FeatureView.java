/*
 * bind clears the previous pagers and adds one FeaturePagerView per advert list, in list order, so
 * rebinding a reused view shows only the new block.
 */
package com.dorrodor.textile.shoppingmall.view.home;

import android.content.Context;
import android.widget.LinearLayout;

import com.dorrodor.textile.shoppingmall.model.home.AdvListModel;
import com.dorrodor.textile.shoppingmall.model.home.PopularityModel;
import com.jalrator.android.framework.ui.data.Bindable;
import com.jalrator.android.framework.util.ListUtil;

/**
 * 特色展示: one FeaturePagerView for each advert list of the block, one under the other.
 */
public class FeatureView extends LinearLayout implements Bindable<PopularityModel> {

    public FeatureView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    @Override
    public void bind(PopularityModel data) {
        removeAllViews();
        // When ListUtil reports no advert lists, the view is left with no children.
        if (ListUtil.isEmpty(data.getAdv_list())) {
            return;
        }
        for (AdvListModel advListModel : data.getAdv_list()) {
            FeaturePagerView pagerView = new FeaturePagerView(getContext());
            pagerView.bind(advListModel);
            addView(pagerView);
        }
    }
}
