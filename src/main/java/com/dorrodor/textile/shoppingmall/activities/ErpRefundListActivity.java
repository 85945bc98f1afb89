/*
 * Hosts two pages in a pager, a refund list at index 0 and a returned-goods list at index 1, with
 * a tab for each, one shared search-type label and a separate search box per page. The int field
 * position records the selected page, and initTab, doSearch and the popup listener all branch on
 * it, so a tab click sets both the pager item and position before initTab runs. Each page keeps
 * its own search type code and label. The popup writes into the pair for the current page, and
 * doSearch maps that code to the one argument slot that gets the typed key before reloading that
 * page's list.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.viewbean.SearchTypeBean;
import com.dorrodor.textile.shoppingmall.view.SearchTypePopupWindow;
import com.dorrodor.textile.shoppingmall.view.goods.ErpRefundListView;
import com.dorrodor.textile.shoppingmall.view.goods.GoodsReturnedListView;
import com.jalrator.android.framework.ui.data.SimpleDataView;
import com.jalrator.android.framework.ui.viewpager.BasePagerAdapter;
import com.jalrator.android.framework.ui.viewpager.ZViewPager;
import com.jalrator.textile.common.activity.BaseActivity;

import java.util.ArrayList;

public class ErpRefundListActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_tab_refund_list)
    TextView tvTabRefundList;
    @BindView(R.id.iv_tab_refund_list)
    ImageView ivTabRefundList;
    @BindView(R.id.tv_tab_refund_product)
    TextView tvTabRefundProduct;
    @BindView(R.id.iv_tab_refund_product)
    ImageView ivTabRefundProduct;
    @BindView(R.id.view_pager)
    ZViewPager viewPager;

    private ImageView ivBack;
    private TextView tvSearchType;
    private EditText etSearch1;
    private EditText etSearch2;
    private ImageView ivSearch;
    SearchTypePopupWindow mSearchTypePopupWindow;

    /**
     * Search type code for page 0, matching codes 1 to 3 in showSearchType; it starts at 2, and
     * the label below is the one listed with code 2, so the first label shown matches the code
     * used.
     */
    private int mErpRefundListType = 2;
    private String mErpRefundListTypeStr = "退回快递单号";

    /**
     * Search type code for page 1, matching codes 1 to 5 in showSearchType; it starts at 1, paired
     * with the label listed for code 1.
     */
    private int mGoodsReturnedListSearchType = 1;
    private String mGoodsReturnedListSearchTypeStr = "门店名称";

    /**
     * Selected page index, 0 or 1. Only the tab branches of onClick change it, and it must stay in
     * step with the pager's current item because doSearch and the popup read this field, not the
     * pager.
     */
    private int position = 0;
    /**
     * Kept so doSearch can reach the page views the adapter has already built, through
     * getCachedView.
     */
    private BasePagerAdapter adapter;

    @Override
    protected void initDataFromIntent(Intent intent) {
    }

    @Override
    protected void doSaveInstanceState(Bundle outState) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_erp_refund_list_activity);
        // The annotated tab and pager fields are filled only by this bind call after the layout is
        // set; the remaining views are looked up by hand below.
        ButterKnife.bind(this);
        ivBack = findViewById(R.id.iv_back);
        tvSearchType = findViewById(R.id.tv_search_type);
        etSearch1 = findViewById(R.id.et_search1);
        etSearch2 = findViewById(R.id.et_search2);
        ivSearch = findViewById(R.id.iv_search);

        ivBack.setOnClickListener(this);
        tvSearchType.setOnClickListener(this);
        ivSearch.setOnClickListener(this);
        tvTabRefundList.setOnClickListener(this);
        tvTabRefundProduct.setOnClickListener(this);
        // The adapter is created here and must exist before any search click, since doSearch reads
        // it; initTab then syncs tabs, label and search box to page 0.
        initViewPager(viewPager);
        initTab();
    }

    @Override
    protected void doRestoreInstanceState(Bundle savedInstanceState) {
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        } else if (v.getId() == R.id.tv_search_type) {
            showSearchType(tvSearchType);
        } else if (v.getId() == R.id.iv_search) {
            doSearch();
        } else if (v.getId() == R.id.tv_tab_refund_list) {
            // The pager item and position are updated together, then initTab redraws the selection
            // and swaps in this page's label and search box.
            viewPager.setCurrentItem(0);
            position = 0;
            initTab();
        } else if (v.getId() == R.id.tv_tab_refund_product) {
            viewPager.setCurrentItem(1);
            position = 1;
            initTab();
        }
    }

    /**
     * Takes the key from the visible page's box and passes it in exactly one argument slot chosen
     * by that page's type code, leaving the other slots empty, then reloads. For example, on page
     * 0 with code 3 and key A1 the call is setSearchContent("A1", "", ""). An unknown code clears
     * every slot. An empty key still triggers a load.
     */
    private void doSearch() {
        if (position == 0) {
            String key = etSearch1.getText().toString();
            // The cast depends on getView building an ErpRefundListView at index 0, and the one
            // below on a GoodsReturnedListView at index 1.
            ErpRefundListView listView = (ErpRefundListView) adapter.getCachedView(this, 0);
            switch (mErpRefundListType) {
                case 1:
                    listView.setSearchContent("", key, "");
                    break;
                case 2:
                    listView.setSearchContent("", "", key);
                    break;
                case 3:
                    listView.setSearchContent(key, "", "");
                    break;
                default:
                    listView.setSearchContent("", "", "");
                    break;
            }
            listView.startLoad();
        } else {
            String key = etSearch2.getText().toString();
            GoodsReturnedListView listView = (GoodsReturnedListView) adapter.getCachedView(this, 1);
            switch (mGoodsReturnedListSearchType) {
                case 1:
                    listView.setSearchData(key, "", "", "", "");
                    break;
                case 2:
                    listView.setSearchData("", key, "", "", "");
                    break;
                case 3:
                    listView.setSearchData("", "", key, "", "");
                    break;
                case 4:
                    listView.setSearchData("", "", "", key, "");
                    break;
                case 5:
                    listView.setSearchData("", "", "", "", key);
                    break;
                default:
                    listView.setSearchData("", "", "", "", "");
                    break;
            }
            listView.startLoad();
        }
    }

    /**
     * Marks the selected tab's text and icon, shows that page's stored type label, and shows only
     * that page's search box, so each page keeps its own typed text across tab switches.
     */
    private void initTab() {
        if (position == 0) {
            tvTabRefundList.setSelected(true);
            ivTabRefundList.setSelected(true);
            tvTabRefundProduct.setSelected(false);
            ivTabRefundProduct.setSelected(false);
            tvSearchType.setText(mErpRefundListTypeStr);
            etSearch1.setVisibility(View.VISIBLE);
            etSearch2.setVisibility(View.GONE);
        } else {
            tvTabRefundList.setSelected(false);
            ivTabRefundList.setSelected(false);
            tvTabRefundProduct.setSelected(true);
            ivTabRefundProduct.setSelected(true);
            tvSearchType.setText(mGoodsReturnedListSearchTypeStr);
            etSearch1.setVisibility(View.GONE);
            etSearch2.setVisibility(View.VISIBLE);
        }
    }

    private void initViewPager(ZViewPager viewPager) {
        // Swiping is turned off, so the page changes only through the tab clicks, which keeps
        // position and the pager in step.
        viewPager.setScrollable(false);
        viewPager.setAdapter(adapter = new BasePagerAdapter() {
            @Override
            protected View getView(Context context, int position) {
                if (position == 0) {
                    SimpleDataView searchView = new ErpRefundListView(ErpRefundListActivity.this);
                    searchView.startLoad();
                    return searchView;
                } else if (position == 1) {
                    SimpleDataView searchView = new GoodsReturnedListView(ErpRefundListActivity.this);
                    searchView.startLoad();
                    return searchView;
                }
                return null;
            }

            @Override
            public int getCount() {
                return 2;
            }
        });
        viewPager.setCurrentItem(position);
    }

    /**
     * The popup and its listener are created once and reused. The listener reads position when an
     * item is picked, so the choice is stored for whichever page is current at that moment. The
     * item list is rebuilt on each call for the current page: codes 1 to 3 for page 0 and 1 to 5
     * for page 1.
     */
    private void showSearchType(View clickView) {
        if (mSearchTypePopupWindow == null) {
            mSearchTypePopupWindow = new SearchTypePopupWindow(this);
            mSearchTypePopupWindow.setOnItemClickListener(new SearchTypePopupWindow.OnItemClickListener() {
                @Override
                public void onItemClick(View view, SearchTypeBean typeBean) {
                    if (position == 0) {
                        mErpRefundListType = typeBean.getType();
                        mErpRefundListTypeStr = typeBean.getSearchTypeStr();
                    } else {
                        mGoodsReturnedListSearchType = typeBean.getType();
                        mGoodsReturnedListSearchTypeStr = typeBean.getSearchTypeStr();
                    }
                    // Only the label changes now; the new code takes effect on the next doSearch.
                    tvSearchType.setText(typeBean.getSearchTypeStr());
                }
            });
        }
        if (position == 0) {
            ArrayList<SearchTypeBean> list = new ArrayList<>();
            SearchTypeBean type1 = new SearchTypeBean("售后单号", 1);
            SearchTypeBean type2 = new SearchTypeBean("退回快递单号", 2);
            SearchTypeBean type3 = new SearchTypeBean("订单编号", 3);
            list.add(type1);
            list.add(type2);
            list.add(type3);
            mSearchTypePopupWindow.setData(list);
        } else {
            ArrayList<SearchTypeBean> list = new ArrayList<>();
            SearchTypeBean type1 = new SearchTypeBean("门店名称", 1);
            SearchTypeBean type2 = new SearchTypeBean("商品名称", 2);
            SearchTypeBean type3 = new SearchTypeBean("售后单号", 3);
            SearchTypeBean type4 = new SearchTypeBean("商品唯一码", 4);
            SearchTypeBean type5 = new SearchTypeBean("订单编号", 5);
            list.add(type1);
            list.add(type2);
            list.add(type3);
            list.add(type4);
            list.add(type5);
            mSearchTypePopupWindow.setData(list);
        }
        mSearchTypePopupWindow.show(clickView);
    }
}
