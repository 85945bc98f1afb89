/*
 * Supplies a NewProductListView with its query map and page loader for the new-goods list.
 * initParam fills mParam from the bundle it is given and from the stored abscale setting, and the
 * list reads mParam through getParameters and createRefreshMiner. getGoodsFilter loads the
 * categories into subitems, and openFilterView shows them in a NewProductPopup. Picking a category
 * in that popup, changing the sort order through onCallBack or changing the time range through
 * onNewProductsTime writes into mParam and reloads the list. Each pull-to-refresh flips abscale
 * between "1" and "2".
 */
package com.dorrodor.textile.shoppingmall.view.newproduct;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.collection.ArrayMap;

import butterknife.BindView;

import com.sobot.chat.utils.SharedPreferencesUtil;
import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.R2;
import com.dorrodor.textile.shoppingmall.model.CategoryDataModel;
import com.dorrodor.textile.shoppingmall.model.CategoryModel;
import com.dorrodor.textile.shoppingmall.service.GoodsMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.textile.common.activity.BaseFragment;
import com.jalrator.textile.common.config.Config;
import com.jalrator.textile.common.setting.SettingManager;

import java.util.ArrayList;

public class NewProductFragment extends BaseFragment implements GoodsListOrderBar2.OnOrderCallBack, NewProductListView.MinerProvider {

    /**
     * Bundle keys read in initParam for the category id, time range and today-new flag.
     */
    private static final String KEY_GC_ID = "param_gcid";
    private static final String TIMEKEY = "param_timekey";
    private static final String IS_TODAY_NEW = "param_is_todaynew";
    /**
     * Settings key under which the alternating abscale value is kept between sessions.
     */
    private final String AB_SCALE_KEY = "abscaleKey";
    @BindView(R2.id.rvGoodsList)
    NewProductListView rvGoodsList;

    /**
     * Shared query map: callbacks change it in place and the same instance is handed to every page
     * request.
     */
    ArrayMap<String, String> mParam = new ArrayMap<>();
    private String abscale;
    String gcId;
    /**
     * Defaults of "1" and "3" apply until initParam reads the bundle.
     */
    String is_todaynew = "1";
    String timekey = "3";
    /**
     * Stays null until the filter request succeeds; openFilterView passes it to the popup as it
     * is.
     */
    ArrayList<CategoryModel> subitems;
    CategoryModel mSelectFilter;

    /**
     * Rebuilds subitems on each success, with a checked 全部 entry first whose gc_id is not set
     * here. Category entries are added after it.
     */
    private void getGoodsFilter() {
        ArrayMap<String, String> goodsParam = new ArrayMap<>();
        DataMiner goodsFilterMiner = ZData.create(GoodsMiners.class).getGoodsFilters2(goodsParam, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                CategoryDataModel data = ((GoodsMiners.GoodsFilterEntity2) dataMiner.getData()).getResponseData();
                subitems = new ArrayList<>();
                mSelectFilter = new CategoryModel();
                mSelectFilter.checked = true;
                mSelectFilter.gc_name = "全部";
                subitems.add(mSelectFilter);
                if (ListUtil.isNotEmpty(data.cates)) {
                    // When Config.siteId is 1 (a short name read as the site id: a guess), the
                    // top-level categories are listed. Otherwise only
                    // their children are listed, flattened one level.
                    if (Config.siteId == 1) {
                        subitems.addAll(data.cates);
                    } else {
                        for (CategoryModel s : data.cates) {
                            if (ListUtil.isNotEmpty(s.children)) {
                                subitems.addAll(s.children);
                            }
                        }
                    }
                }

                // When gcId is set, only the entry with an equal gc_id stays checked. If gcId is
                // "12" and no entry has "12", every entry, 全部 included, ends up unchecked, while
                // mSelectFilter remains the 全部 entry.
                if (!TextUtils.isEmpty(gcId)) {
                    for (CategoryModel s : subitems) {
                        if (TextUtils.equals(gcId, s.gc_id)) {
                            s.checked = true;
                            mSelectFilter = s;
                        } else {
                            s.checked = false;
                        }
                    }
                }
                // The label change touches a view, so it is posted to the UI thread.
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        rvGoodsList.setFilterStatus(mSelectFilter.gc_name);
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
                return false;
            }
        });
        // Cache is turned off so the category list is fetched fresh.
        goodsFilterMiner.setUseCache(false);
        goodsFilterMiner.start();
    }

    /**
     * With a null bundle no arguments are set on the fragment.
     */
    public static NewProductFragment newInstance(Bundle bundle) {
        NewProductFragment fragment = new NewProductFragment();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    /**
     * Runs on every pull-to-refresh. abscale is set to "1" or "2" according to the StringUtil.isEqual
     * check on its current value, then saved and put into the query.
     */
    private void onAbscale() {
        // If the stored value was "1", initParam uses "1" and saves "2". The first refresh then
        // turns "1" into "2", saves "2" and queries with "2".
        if (StringUtil.isEqual("1", abscale)) {
            abscale = "2";
        } else {
            abscale = "1";
        }
        SettingManager.putString(AB_SCALE_KEY, abscale);
        mParam.put("abscale", abscale);
    }


    private void refreshGoodsList(boolean hasCache) {
        // Strategy 1 means cached data and 0 means none. Every caller in this class passes false,
        // so 0 is used.
        rvGoodsList.setRefreshStrategy(hasCache ? 1 : 0);
        rvGoodsList.refreshWithLoadingMessage();
    }

    @Override
    public DataMiner createRefreshMiner(int nextPage, DataMiner.DataMinerObserver callback) {
        // Pages hold 10 items each. Because mParam is passed by reference, later put calls change
        // the query for the following pages as well.
        DataMiner goodsListMiner = ZData.create(GoodsMiners.class).getNewProductGoods(nextPage, 10, mParam, callback);
        goodsListMiner.setUseCache(false);
        return goodsListMiner;
    }

    @Override
    public int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_new_product;
    }

    @Override
    public ArrayMap<String, String> getParameters() {
        // Rebuilds the query only when mParam is null or empty. The stored abscale is used for
        // this request, and the setting is overwritten with "1" or "2" by the StringUtil.isEqual check,
        // so the next read can differ.
        if (mParam == null || mParam.isEmpty()) {
            mParam = new ArrayMap<>();
            abscale = SettingManager.getString(AB_SCALE_KEY, "1");
            if (StringUtil.isEqual("1", abscale)) {
                SettingManager.putString(AB_SCALE_KEY, "2");
            } else {
                SettingManager.putString(AB_SCALE_KEY, "1");
            }
            mParam.put("abscale", abscale);
            // The default sort is by the sell-time column until onCallBack replaces orderkey and
            // adds order.
            mParam.put("orderkey", "goods_common.goods_selltime");
            mParam.put("gc_id", gcId);
            mParam.put("is_todaynew", is_todaynew);
            mParam.put("timekey", timekey);
        }
        return mParam;
    }

    @Override
    public void initData() {

        // The provider is set first so the list can call back for its miner and its parameters.
        // getGoodsFilter runs asynchronously and updates the filter label later.
        rvGoodsList.setProvider(this);
        getGoodsFilter();
        rvGoodsList.setShowAdv(true);
        // On every pull-to-refresh, abscale is flipped before the list reloads.
        rvGoodsList.setOnRefreshListener(new NewProductListView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                onAbscale();
            }
        });
        rvGoodsList.setFilterViewOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openFilterView(v);
            }
        });
        rvGoodsList.setOnOrderCallBack(this);
        rvGoodsList.setHasHeader(true);
    }

    @Override
    public void initParam(Bundle savedInstanceState) {

        // The value read here is used for the query, while the opposite value is saved, so the
        // next session starts on the other value.
        abscale = SettingManager.getString(AB_SCALE_KEY, "1");
        if (StringUtil.isEqual("1", abscale)) {
            SettingManager.putString(AB_SCALE_KEY, "2");
        } else {
            SettingManager.putString(AB_SCALE_KEY, "1");
        }

        mParam.put("abscale", abscale);
        mParam.put("orderkey", "goods_common.goods_selltime");

        // The bundle must be non-null, since getString is called on it directly. Missing keys fall
        // back to "", "1" and "3".
        gcId = savedInstanceState.getString(KEY_GC_ID, "");
        is_todaynew = savedInstanceState.getString(IS_TODAY_NEW, "1");
        timekey = savedInstanceState.getString(TIMEKEY, "3");
        // Only the initial time range is saved to shared preferences. Later changes through
        // onNewProductsTime are not saved.
        SharedPreferencesUtil.saveStringData(getActivity(), "PARAM_TIMEKEY", timekey);

        mParam.put("gc_id", gcId);
        mParam.put("is_todaynew", is_todaynew);
        mParam.put("timekey", timekey);
    }

    @Override
    public void onCallBack(String orderkey, String order) {
        mParam.put("orderkey", orderkey);
        mParam.put("order", order);
        refreshGoodsList(false);
    }

    @Override
    public void onNewProductsTime(String time) {
        mParam.put("timekey", time);
        refreshGoodsList(false);
    }

    /**
     * If the filter request has not succeeded yet, the popup gets a null list.
     */
    void openFilterView(View view) {
        NewProductPopup popUpWindow = new NewProductPopup(getActivity());
        popUpWindow.setData(subitems);
        popUpWindow.setOnItemClickListener(new NewProductPopup.OnItemClickListener() {
            @Override
            public void onItemClick(View view, CategoryModel categoryModel) {
                // Moves the check mark from the old selection to the new one. It also saves the
                // gc_id under a key suffixed with Config.siteId and reloads the list for that category.
                if (mSelectFilter != null) {
                    mSelectFilter.checked = false;
                }
                categoryModel.checked = true;
                mSelectFilter = categoryModel;
                SharedPreferencesUtil.saveStringData(getActivity(), "SELECTFILTER_GC_ID_" + Config.siteId, mSelectFilter.gc_id);
                gcId = categoryModel.gc_id;
                rvGoodsList.setFilterStatus(mSelectFilter.gc_name);
                // gcId and mParam are both updated, so a later getParameters rebuild and the
                // current query both use the new category.
                mParam.put("gc_id", gcId);
                refreshGoodsList(false);
            }
        });
        popUpWindow.show(view);
    }

    @Override
    public void onVisibleFirst() {
        rvGoodsList.startLoad();
    }
}
