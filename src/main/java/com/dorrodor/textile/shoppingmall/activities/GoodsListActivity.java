/*
 * Shows a goods list that can be searched by keyword or started from an image, sorted through an
 * order bar and narrowed through a filter drawer. initDataFromIntent turns Intent extras into the
 * shared goodsListReq and filterMap, and onCreate relies on those fields being set already. Every
 * user action (search, sort, filter confirm, crop result, pull-to-refresh) first changes
 * goodsListReq and then asks GoodsListView to reload. GoodsListView then calls back into
 * createRefreshMiner for each page, which reads goodsListReq at that moment. A persisted abscale
 * value alternates between "1" and "2" and is sent with each request.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.goods.GoodsListReq;
import com.dorrodor.textile.shoppingmall.service.GoodsMiners;
import com.dorrodor.textile.shoppingmall.view.goods.list.GoodsFilterListView;
import com.dorrodor.textile.shoppingmall.view.goods.list.GoodsListOrderBar;
import com.dorrodor.textile.shoppingmall.view.goods.list.GoodsListView;
import com.dorrodor.textile.shoppingmall.view.goods.list.ImageCropDialog;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.setting.SettingManager;
import com.jalrator.textile.common.tools.AppStoreManager;
import com.jalrator.textile.common.ui.EditTextWithDelete;

import java.net.URLDecoder;

public class GoodsListActivity extends BaseActivity implements GoodsListOrderBar.OnOrderCallBack,GoodsListView.MinerProvider  {

    /**
     * Intent extra keys. The static factories here write only the keyword, store id and image URI.
     * The other keys are read in initDataFromIntent, so callers must build their own Intent to
     * pass them.
     */
    private static final String KEY_KEY_WORD = "param_keyword";
    private static final String KEY_STORE_ID = "param_storeid";

    private static final String KEY_IMAGE_URI = "param_image_uri";

    private static final String KEY_GC_ID = "param_gcid";
    private static final String KEY_CHANNEL = "param_channel";
    private static final String KEY_ORDER_KEY = "param_orderkey";
    private static final String KEY_ORDER_VALUE = "param_ordervalue";
    private static final String KEY_STC_ID = "param_stcid";
    private static final String KEY_BRAND_ID = "param_brandid";

    private static final String KEY_FILTERS = "params_filters";
    @BindView(R.id.search_edit)
    EditTextWithDelete searchEdit;
    @BindView(R.id.rv_goods_list)
    GoodsListView rvGoodsList;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.filter_View)
    GoodsFilterListView filterView;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.iv_search_image)
    ZImageView ivSearchImage;
    @BindView(R.id.tv_search_image_tip)
    TextView tvSearchImageTip;

    /**
     * The keyword may be URL-encoded, because initDataFromIntent URL-decodes it.
     */
    public static Intent getIntent(Context context, String keyword) {
        Intent intent = new Intent(context, GoodsListActivity.class);
        intent.putExtra(KEY_KEY_WORD, keyword);
        return intent;
    }

    /**
     * A non-empty storeId passed here stops onCreate from replacing it with the app store's id.
     */
    public static Intent getIntentFromStore(Context context, String keywords, String storeId) {
        Intent intent = new Intent(context, GoodsListActivity.class);
        intent.putExtra(KEY_KEY_WORD, keywords);
        intent.putExtra(KEY_STORE_ID, storeId);
        return intent;
    }

    private String keyWord;
    private String storeId;
    private String imageUri;
    /**
     * 1 means grid and 0 means list, as toggled in onViewClicked. Starting at 1 means the first
     * tap switches to list.
     */
    private int showType = 1;
    private String abscale;
    private final String AB_SCALE_KEY = "abscaleKey";
    /**
     * The single request object that createRefreshMiner reads on every page load, so each change
     * here takes effect on the next refresh.
     */
    private GoodsListReq goodsListReq = new GoodsListReq();

    ImageCropDialog dialog;
    /**
     * Selected filter key/value pairs. They are seeded from the Intent and replaced as a whole by
     * addFilterParameter.
     */
    private ArrayMap<String, String> filterMap = new ArrayMap<>();

    /**
     * Returns true as soon as one entry has a non-empty value. For example, {"gc_id": ""} gives
     * false, so the filter entry is shown as inactive. The parameter hides the field of the same
     * name.
     */
    private boolean haveFilter(ArrayMap<String, String> filterMap) {
        if (filterMap != null && filterMap.size() > 0) {
            for (String key : filterMap.keySet()) {
                if (StringUtil.isNotEmpty(filterMap.get(key))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Skips empty keys or values, so filterMap holds only real selections.
     */
    private void initPutFilter(String key, String value) {
        if (StringUtil.isNotEmpty(key) && StringUtil.isNotEmpty(value)) {
            filterMap.put(key, value);
        }
    }

    @Override
    protected void initDataFromIntent(Intent intent) {
        // Flips the persisted value on each launch while this instance keeps what it read. If "1"
        // is stored, this screen uses "1" and stores "2", so the next opening reads "2" and stores
        // "1".
        abscale = SettingManager.getString(AB_SCALE_KEY, "1");
        if (StringUtil.isEqual("1", abscale)) {
            SettingManager.putString(AB_SCALE_KEY, "2");
        } else {
            SettingManager.putString(AB_SCALE_KEY, "1");
        }
        keyWord = intent.getStringExtra(KEY_KEY_WORD);
        if (StringUtil.isNotEmpty(keyWord)) {
            // A malformed %-escape makes URLDecoder throw, and the keyword then falls back to ""
            // so the list loads without one. Decoding also turns '+' into a space.
            try {
                keyWord = URLDecoder.decode(keyWord);
            } catch (Exception ex) {
                keyWord = "";
            }
        }
        storeId = intent.getStringExtra(KEY_STORE_ID);
        String _imageUri = intent.getStringExtra(KEY_IMAGE_URI);
        // A non-blank image URI switches onCreate into image-search mode.
        if (StringUtil.isNotBlank(_imageUri)) {
            imageUri = Uri.decode(_imageUri);
        }
        String gcId = intent.getStringExtra(KEY_GC_ID);
        String orderKey = intent.getStringExtra(KEY_ORDER_KEY);
        String orderValue = intent.getStringExtra(KEY_ORDER_VALUE);
        String stcId = intent.getStringExtra(KEY_STC_ID);
        String brandId = intent.getStringExtra(KEY_BRAND_ID);
        String channel = intent.getStringExtra(KEY_CHANNEL);
        goodsListReq.setKeyword(keyWord);
        goodsListReq.setOrder(orderKey, orderValue);
        goodsListReq.setStoreId(storeId);
        goodsListReq.setMallChannel(channel);
        goodsListReq.setStcId(stcId);
        goodsListReq.setAdscole(abscale);
        goodsListReq.setGcId(gcId);
        // gc_id and brandid also go into filterMap so the filter drawer shows them as selected.
        initPutFilter("gc_id", gcId);
        goodsListReq.setBrandId(brandId);
        initPutFilter("brandid", brandId);
        String params = intent.getStringExtra(KEY_FILTERS);
        // Runs after the gc_id and brandid entries, so a filter string carrying the same key
        // replaces them in filterMap.
        splitFilter(params);
    }

    // Filters arrive URL-encoded as "key|value,key|value,..."
    private void splitFilter(String params) {
        if (StringUtil.isEmpty(params)) {
            return;
        }
        // The whole string is decoded once before splitting, so encoded ',' or '|' characters
        // become separators. For example, "a|1,b|2" yields a=1 and b=2.
        params = URLDecoder.decode(params);
        String[] parmsArr = params.split(",");
        for (String t : parmsArr) {
            String[] dd = t.split("\\|");

            // A piece without '|' such as "c" is ignored. For "a|1|x", only the first two parts
            // are used.
            if (dd.length > 1) {
                String key = dd[0];
                String value = dd[1];
                goodsListReq.setParameter(key, value);
                filterMap.put(key, value);
            }
        }
    }

    @Override
    public void onCallBack(String key, String value) {
        // Passes false, so the stored keyword is kept even if the search box now holds different
        // text.
        goodsListReq.setOrder(key, value);
        refreshGoodsList(false);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_list);
        // Views must be bound before any field below is used.
        ButterKnife.bind(this);
        rvGoodsList.setProvider(this);
        rvGoodsList.setOnRefreshListener(new GoodsListView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Only flips abscale. GoodsListView carries out the reload itself.
                onAbscale();

            }
        });
        rvGoodsList.setFilterViewOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openFilterView();
            }
        });

        rvGoodsList.setOnOrderCallBack(this);
        // Swiping cannot open the drawer. It opens only through openFilterView.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        // Selections must be pushed into the drawer before changeFilterStatus reflects them.
        filterView.setSelectedParameter(filterMap);
        rvGoodsList.changeFilterStatus(haveFilter(filterMap));
        // In image mode, the search bar and list header are hidden, and the filter list and search
        // action are never set up.
        if (StringUtil.isNotBlank(imageUri)) {
            llSearch.setVisibility(View.GONE);
            rvGoodsList.setHasHeader(false);
            ivSearchImage.load(imageUri);
            tvSearchImageTip.setVisibility(View.VISIBLE);
        } else {
            ivSearchImage.setVisibility(View.GONE);
            tvSearchImageTip.setVisibility(View.GONE);
            llSearch.setVisibility(View.VISIBLE);
            rvGoodsList.setHasHeader(true);
            if (StringUtil.isNotEmpty(keyWord)) {
                searchEdit.setText(keyWord);
            }
            filterView.startLoad();
            initSearchAction();
        }

        AppStoreManager appStoreManager = AppStoreManager.getInstance();
        // When no store id came in and the app is not in store mode, the app store's id is used.
        // This runs before startLoad, so the first page already carries it.
        if (StringUtil.isEmpty(storeId) && appStoreManager.isNotStoreMode()) {
            storeId = appStoreManager.getStoreInfo().getStoreId();
            goodsListReq.setStoreId(storeId);
        }

        rvGoodsList.setSearchEdit(searchEdit);
        rvGoodsList.startLoad();
    }

    private void initSearchAction() {
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // The keyboard search action behaves exactly like tapping the search icon.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    onAbscale();
                    refreshGoodsList(true);
                    return true;
                }
                return false;
            }
        });
    }

    @OnClick(R.id.iv_search)
    public void onSearchViewClick() {
        onAbscale();
        refreshGoodsList(true);
    }

    // Toggles the stored A/B scale value between "1" and "2" and applies it to the request
    private void onAbscale() {
        if (StringUtil.isEqual("1", abscale)) {
            abscale = "2";
        } else {
            abscale = "1";
        }
        // Persisted, so the next initDataFromIntent reads this flipped value.
        SettingManager.putString(AB_SCALE_KEY, abscale);
        goodsListReq.setAdscole(abscale);
    }

    /**
     * true takes the search box text as the new keyword with strategy 1. false keeps the existing
     * keyword with strategy 0. The local keyWord hides the field, hence this.keyWord.
     */
    private void refreshGoodsList(boolean isSearchClick) {
        String keyWord = searchEdit.getText().toString();
        int refreshStrategy = 0;
        if (isSearchClick) {
            this.keyWord = keyWord;
            goodsListReq.setKeyword(keyWord);
            refreshStrategy = 1;
        }
        rvGoodsList.setRefreshStrategy(refreshStrategy);
        rvGoodsList.refreshWithLoadingMessage();

    }

    private void showCropDialog(String uri) {
        // The dialog and its callback are created only on the first call and reused after that.
        // The goodstype value is therefore taken from filterMap at that first call.
        if (dialog == null) {
            ArrayMap<String, String> params = new ArrayMap<>();
            if (filterMap != null && filterMap.containsKey("goodstype")) {
                params.put("goodstype", filterMap.get("goodstype"));
            }
            dialog = ImageCropDialog.BuildeDialog(this);
            dialog.setImageUri(uri, params);
            dialog.setActionCallBack(new ImageCropDialog.ActionCallBack() {
                @Override
                public void onResult(String str) {
                    // This stores the result in keyWord and refreshes with strategy 0.
                    // The result also becomes the request keyword.
                    keyWord = str;
                    goodsListReq.setKeyword(str);
                    rvGoodsList.setRefreshStrategy(0);
                    rvGoodsList.refreshWithLoadingMessage();
                }

            });

        }
        dialog.show();
    }

    @OnClick({R.id.iv_back, R.id.iv_show_type, R.id.tv_sure, R.id.iv_search_image})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_show_type:
                // The icon shows the other mode. In list mode (0) the grid icon is shown, and in
                // grid mode the list icon.
                if (showType == 0) {
                    showType = 1;
                } else {
                    showType = 0;
                }
                if (showType == 0) {
                    ((ImageView) view).setImageResource(R.mipmap.ic_data_type_grid);
                    rvGoodsList.asListView();
                } else {
                    ((ImageView) view).setImageResource(R.mipmap.ic_data_type_list);
                    rvGoodsList.asGridView();
                }
                break;
            case R.id.tv_sure:
                // If the drawer's parameters fail checkParameter, nothing is applied and the
                // drawer stays open.
                if (!filterView.checkParameter()) {
                    return;
                }
                addFilterParameter();
                rvGoodsList.changeFilterStatus(haveFilter(filterMap));
                drawerLayout.closeDrawer(Gravity.LEFT);
                refreshGoodsList(false);
                break;
            case R.id.iv_search_image:
                showCropDialog(imageUri);
                break;
        }
    }

    void openFilterView() {
        if (!drawerLayout.isDrawerOpen(Gravity.LEFT)) {
            drawerLayout.openDrawer(Gravity.LEFT);
        }
    }

    public void addFilterParameter() {
        // Replaces filterMap with the drawer's current selections, then copies each pair into the
        // request.
        filterMap = filterView.buildParameter();
        filterView.setSelectedParameter(filterMap);
        if (filterMap != null && filterMap.size() > 0) {
            for (String key : filterMap.keySet()) {
                String value = filterMap.get(key);
                goodsListReq.setParameter(key, value);
            }
        }
    }

    /**
     * Nothing is written to the bundle. The search text and filter choices are not kept across
     * re-creation by this method.
     */
    @Override
    protected void doSaveInstanceState(Bundle outState) {

    }

    @Override
    protected void doRestoreInstanceState(Bundle savedInstanceState) {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the list view release its own resources when the screen goes away.
        rvGoodsList.onDestroy();
    }

    @Override
    public DataMiner createRefreshMiner(int pageNo, DataMiner.DataMinerObserver minerObserver) {
        // Passes null instead of an empty map when the request has no parameters. The page size is
        // fixed at 10.
        ArrayMap<String, String> params = goodsListReq.buildParameter().size() > 0 ? goodsListReq.buildParameter() : null;
        DataMiner dataMiner = ZData.getMiner(GoodsMiners.class).getGoodsList2(pageNo, 10, params, minerObserver);
        // The miner's own loading indicator is turned off. refreshWithLoadingMessage on the list
        // view is the path that shows a loading message.
        dataMiner.setShowLoading(false);
        return dataMiner;
    }

    @Override
    public GoodsListReq getGoodsListReq() {
        return goodsListReq;
    }

    /**
     * Supplying imageUrl starts the screen in image-search mode.
     */
    public static Intent getIntent(Context context, String keyword, String imageUrl) {
        Intent intent = new Intent(context, GoodsListActivity.class);
        intent.putExtra(KEY_KEY_WORD, keyword);
        intent.putExtra(KEY_IMAGE_URI, imageUrl);
        return intent;
    }
}
