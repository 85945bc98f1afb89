/*
 * Hosts the category screen as a page: a vertical layout with the current site name, a search
 * entry, an image-search button and a GoodsCategoryMainViewNew, for which it acts as
 * MinerProvider. onPageInit resets the index and starts the first load. Site-switch events from
 * the event bus update the label and refresh the list. Each refresh asks GoodsMiners for
 * categories using parentId and deep.
 */
package com.dorrodor.textile.shoppingmall.view.goods.categorynew;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.activities.SearchActivity;
import com.dorrodor.textile.shoppingmall.service.GoodsMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.viewpager.Page;
import com.jalrator.android.framework.util.StatusBarUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.eventbus.EventBusHelper;
import com.jalrator.textile.common.eventbus.SwitchSiteEvent;
import com.jalrator.textile.common.setting.SettingManager;
import com.jalrator.textile.common.tools.ActivityFunction;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GoodsCategoryViewNew extends LinearLayout implements  Page, GoodsCategoryMainViewNew.MinerProvider {
    @BindView(R.id.view_category)
    GoodsCategoryMainViewNew viewCategory;
    @BindView(R.id.view_offset)
    View vOffset;
    @BindView(R.id.tv_cursite)
    TextView tvCursite;

    /**
     * Not assigned anywhere in this class, so every request sends null for it.
     */
    private String parentId;
    private String deep;
    private String curSiteName;

    /**
     * Set through setFullScreen; only onPageShow reads it.
     */
    private boolean isFullScreen = false;

    public GoodsCategoryViewNew(Context context) {
        this(context, null);
    }

    public GoodsCategoryViewNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
        inflate(context, R.layout.view_goods_category_new, this);
        // Binding must come before setMinerProvider because it fills viewCategory.
        ButterKnife.bind(this);
        // Registration is what lets onSwitchSiteEvent receive SwitchSiteEvent.
        EventBusHelper.register(getContext(), this);

        viewCategory.setMinerProvider(this);

        // Depth value sent with every category request.
        deep = "3";

        // The label joins the saved group and child site names with a dash, falling back to
        // built-in defaults when the settings are absent.
        curSiteName = SettingManager.getString("groupSiteName", "常熟") + "-" + SettingManager.getString("childSiteName", "男装");
        initSite();
    }

    private void initSite() {
        tvCursite.setText(curSiteName + "站");
    }

    @Override
    public DataMiner createRefreshMiner(DataMiner.DataMinerObserver observer) {
        // Empty strings are turned into null before the request.
        parentId = StringUtil.isEmpty(parentId) ? null : parentId;
        deep = StringUtil.isEmpty(deep) ? null : deep;
        return ZData.getMiner(GoodsMiners.class).getGoodsCategory(parentId, deep, observer);
    }

    // 页面初始化时执行
    @Override
    public void onPageInit() {
        viewCategory.initCurIndex();
        viewCategory.startLoad();
    }

    // 界面显示的时候，每次都能执行
    @Override
    public void onPageShow() {
        if (isFullScreen) {
            // The cast requires the hosting context to be a BaseActivity.
            StatusBarUtil.setOffsetView(((BaseActivity) getContext()), vOffset);
            StatusBarUtil.setStatusBarMode((BaseActivity) getContext(), true);
        }
    }

    // 界面隐藏的时候执行
    @Override
    public void onPageHide() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSwitchSiteEvent(SwitchSiteEvent event) {
        curSiteName = event.getGroupName() + "-" + event.getSiteName();
        initSite();
        // The index is reset before refreshing because the new site's category list can differ in
        // length and order.
        viewCategory.initCurIndex();
        viewCategory.refresh();
    }


    @OnClick({R.id.iv_pic, R.id.view_search_tip})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_pic) {
            ActivityFunction.openImageSearch(getContext());
        } else if (id == R.id.view_search_tip) {
            getContext().startActivity(SearchActivity.getIntent(getContext()));
        }
    }

    public void setFullScreen(boolean fullScreen) {
        isFullScreen = fullScreen;
    }
}
