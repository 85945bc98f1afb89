/*
 * Shows a list of returned goods, optionally topped by a search bar. The search type (1–5) and
 * search text come from the Intent at first and later from the popup and the edit box.
 * setSearchContent places the text into exactly one of five positional arguments of setSearchData
 * according to the type. The initial setSearchContent must run before startLoad, and every search
 * re-runs it before refresh.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.viewbean.SearchTypeBean;
import com.dorrodor.textile.shoppingmall.view.SearchTypePopupWindow;
import com.dorrodor.textile.shoppingmall.view.goods.GoodsReturnedListView;
import com.jalrator.textile.common.activity.BaseActivity;

import java.util.ArrayList;

public class GoodsReturnedActivity extends BaseActivity {

    /**
     * Intent extra keys used by getIntent and read back in initDataFromIntent.
     */
    private static final String HAS_SEARCH_LAYOUT = "hasSearchLayout";
    private static final String SEARCH_TYPE = "searchType";
    private static final String SEARCH_CONTENT = "searchContent";

    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search_type)
    TextView tvSearchType;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.goods_returned_list_view)
    GoodsReturnedListView goodsReturnedListView;

    /**
     * Defaults to true when the extra is absent, so the search bar shows unless a caller turns it
     * off.
     */
    private boolean hasSearchLayout;
    /**
     * 搜索内容类型 1门店名称 2商品名称 3退货单号 4商品唯一码 5订单编号
     * */
    private int searchType = 1;
    private String searchContent;

    SearchTypePopupWindow mSearchTypePopupWindow;

    public static Intent getIntent(Context context, boolean hasSearchLayout, int searchType, String searchContent) {
        Intent intent = new Intent(context, GoodsReturnedActivity.class);
        intent.putExtra(HAS_SEARCH_LAYOUT, hasSearchLayout);
        intent.putExtra(SEARCH_TYPE, searchType);
        intent.putExtra(SEARCH_CONTENT, searchContent);
        return intent;
    }

    @Override
    protected void initDataFromIntent(Intent intent) {
        hasSearchLayout = intent.getBooleanExtra(HAS_SEARCH_LAYOUT, true);
        searchContent = intent.getStringExtra(SEARCH_CONTENT);
        // Zero or a negative value keeps the default type 1. A positive value outside 1–5, such as
        // 7, is kept and falls to the default branch, which sends all five slots empty.
        int _searchType = intent.getIntExtra(SEARCH_TYPE, 0);
        if (_searchType > 0) {
            searchType = _searchType;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_returned);
        ButterKnife.bind(this);
        if (hasSearchLayout) {
            llSearch.setVisibility(View.VISIBLE);
        } else {
            llSearch.setVisibility(View.GONE);
        }
        // Runs before startLoad so the first load already uses the content from the Intent.
        setSearchContent();
        goodsReturnedListView.startLoad();
    }

    @Override
    protected void doSaveInstanceState(Bundle bundle) {

    }

    @Override
    protected void doRestoreInstanceState(Bundle bundle) {

    }

    /**
     * Each type fills one positional slot and leaves the others as empty strings. For example,
     * type 3 with "R123" sends ("", "", "R123", "", "").
     */
    private void setSearchContent() {
        switch (searchType) {
            case 1:
                //门店名称
                goodsReturnedListView.setSearchData(searchContent, "", "", "", "");
                break;
            case 2:
                //商品名称
                goodsReturnedListView.setSearchData("", searchContent, "", "", "");
                break;
            case 3:
                //退货单号
                goodsReturnedListView.setSearchData("", "", searchContent, "", "");
                break;
            case 4:
                //商品唯一码
                goodsReturnedListView.setSearchData("", "", "", searchContent, "");
                break;
            case 5:
                //订单编号
                goodsReturnedListView.setSearchData("", "", "", "", searchContent);
                break;
            default:
                goodsReturnedListView.setSearchData("", "", "", "", "");
                break;
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_search_type, R.id.iv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_search_type:
                showSearchType(tvSearchType);
                break;
            case R.id.iv_search:
                // The text is trimmed, so a box holding only spaces searches with an empty string.
                searchContent = etSearch.getText().toString().trim();
                setSearchContent();
                goodsReturnedListView.refresh();
                break;
        }
    }


    private void showSearchType(View view) {
        // The popup and its list are built only on the first call and reused after that.
        if(mSearchTypePopupWindow == null){
            mSearchTypePopupWindow = new SearchTypePopupWindow(this);
            mSearchTypePopupWindow.setOnItemClickListener(new SearchTypePopupWindow.OnItemClickListener() {
                @Override
                public void onItemClick(View view, SearchTypeBean item) {
                    tvSearchType.setText(item.getSearchTypeStr());
                    // Choosing an item changes only the label and searchType. No search runs until
                    // the search icon is tapped.
                    searchType = item.getType();
                }
            });
            ArrayList<SearchTypeBean> searchTypeBeanList = new ArrayList<>();
            // These type numbers must match the cases in setSearchContent.
            SearchTypeBean stb1 = new SearchTypeBean("门店名称", 1);
            SearchTypeBean stb2 = new SearchTypeBean("商品名称", 2);
            SearchTypeBean stb3 = new SearchTypeBean("退货单号", 3);
            SearchTypeBean stb4 = new SearchTypeBean("商品唯一码", 4);
            SearchTypeBean stb5 = new SearchTypeBean("订单编号", 5);
            searchTypeBeanList.add(stb1);
            searchTypeBeanList.add(stb2);
            searchTypeBeanList.add(stb3);
            searchTypeBeanList.add(stb4);
            searchTypeBeanList.add(stb5);
            mSearchTypePopupWindow.setData(searchTypeBeanList);
        }

        // Skips show while the popup is already visible, so a second tap does not open it again.
        if(mSearchTypePopupWindow != null && !mSearchTypePopupWindow.isShowing()){
            mSearchTypePopupWindow.show(view);
        }
    }
}
