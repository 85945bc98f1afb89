/*
 * Store detail home tab built as a RecyclerView, with a navigation slider as a fixed header above
 * a single adapter list. The constructor sets up the divider, the adapter and the header once.
 * Each bind call updates the slider and replaces the list with the store's specials followed by
 * its goods.
 */
package com.dorrodor.textile.shoppingmall.view.store.detail;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrodor.textile.shoppingmall.model.home.Navigation;
import com.dorrodor.textile.shoppingmall.model.store.StoreDetailModel;
import com.dorrodor.textile.shoppingmall.view.home.MallNavSlider;
import com.dorrodor.textile.shoppingmall.view.store.adapter.StoreDetailHomeAdapter;
import com.jalrator.android.framework.ui.data.Bindable;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ListUtil;

import java.util.ArrayList;

/**
 * 详情页-首页
 */
public class StoreHomeView extends ZRecyclerView implements Bindable<StoreDetailModel> {
    private StoreDetailHomeAdapter adapter = new StoreDetailHomeAdapter();
    private MallNavSlider navigationSlider;

    public StoreHomeView(Context context) {
        this(context, null);
    }

    public StoreHomeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        RecyclerViewUtil.setupWithDivider(this, 0);
        setAdapter(adapter);
        // The slider is created once and added as a header, so it stays across binds. bind only
        // changes its contents and its visibility.
        navigationSlider = new MallNavSlider(getContext(), null);
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams
                .WRAP_CONTENT);
        // A 5dp bottom margin, converted to pixels for the current density, separates the slider
        // from the first list item.
        layoutParams.setMargins(0, 0, 0, DensityUtil.dip2px(getContext(), 5));
        navigationSlider.setLayoutParams(layoutParams);
        adapter.addHeaderView(navigationSlider);
    }

    private void initNavigationSlider(MallNavSlider slider, ArrayList<Navigation> navigations) {
        if (ListUtil.isEmpty(navigations)) {
            // A later bind with navigations sets the slider VISIBLE again.
            slider.setVisibility(GONE);
        } else {
            slider.setVisibility(VISIBLE);
            slider.bind(navigations);
        }
    }

    /**
     * Returns the same adapter instance that was created with this view and set on it in the
     * constructor.
     */
    public StoreDetailHomeAdapter getHomeAdapter() {
        return adapter;
    }

    @Override
    public void bind(StoreDetailModel data) {
        initNavigationSlider(navigationSlider, data.getStore_navigation());
        // Raw list because specials and goods share it: specials first, then goods. Each part is
        // added only when ListUtil.isNotEmpty returns true for it.
        ArrayList datas = new ArrayList();
        if (ListUtil.isNotEmpty(data.getStore_special())) {
            datas.addAll(data.getStore_special());
        }
        if (ListUtil.isNotEmpty(data.getGoodslist())) {
            datas.addAll(data.getGoodslist());
        }
        // Replaces the adapter's data with the combined list. When the store has no specials and
        // no goods, an empty list is passed.
        adapter.dataSetAndNotify(datas);
    }
}
