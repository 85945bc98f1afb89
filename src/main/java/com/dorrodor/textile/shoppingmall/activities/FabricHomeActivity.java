/*
 * Shows a fabric home view with a keyword search box, an image-scan entry and a back button.
 * onCreate reads the filters extra, falling back to a fixed fabric filter when it is empty, and
 * passes the extend extra to the home view's startLoad. The search icon and the keyboard search
 * action both trim the keyword. A non-empty keyword opens the goods list route with the keyword
 * and filters URL-encoded, while an empty one only shows a toast. The scan icon passes the same
 * encoded filters to the image search screen.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.view.fabric.FabricHomeView;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.router.Router;
import com.jalrator.textile.common.tools.ActivityFunction;
import com.jalrator.textile.common.ui.EditTextWithDelete;

import java.net.URLEncoder;

public class FabricHomeActivity extends BaseActivity {

    public static final String PARAM_EXTEND = "extend";
    public static final String PARAM_FILTERS = "filters";
    private String filters;

    /**
     * By the time a click arrives, onCreate has already set filters, so the scan branch encodes a
     * non-empty value.
     */
    @OnClick({R.id.iv_scanning, R.id.iv_back, R.id.iv_search})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_scanning) {
            ArrayMap<String, String> paramsMap = new ArrayMap<>();
            paramsMap.put("params_filters", URLEncoder.encode(filters));
            ActivityFunction.openImageSearchWithParams(FabricHomeActivity.this, paramsMap);
        } else if (id == R.id.iv_back) {
            onBackPressed();
        } else if (id == R.id.iv_search) {
            // Trimming first means a keyword of only spaces counts as empty and gets the toast.
            String keywordStr = StringUtil.trim(etSearch.getText().toString());
            if (StringUtil.isNotEmpty(keywordStr)) {
                goGoodsListActivity(keywordStr);
            } else {
                ToastUtil.show(this, "搜索关键词不可为空");
            }
        }
    }

    @Override
    protected void initDataFromIntent(Intent intent) {

    }

    @Override
    protected void doSaveInstanceState(Bundle outState) {

    }

    @Override
    protected void doRestoreInstanceState(Bundle savedInstanceState) {

    }

    @BindView(R.id.et_search)
    EditTextWithDelete etSearch;
    @BindView(R.id.view_home)
    FabricHomeView viewHome;

    private void initSearchAction(EditTextWithDelete editText) {
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            // The search action is consumed with true even when the keyword is empty, so the toast
            // replaces any default handling; every other action returns false.
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                String keyword = v.getText().toString();
                keyword = StringUtil.trim(keyword);
                if(actionId == EditorInfo.IME_ACTION_SEARCH) {//之外的return false
                    if(StringUtil.isNotEmpty(keyword)) {
                        goGoodsListActivity(keyword);
                    } else {
                        ToastUtil.show(FabricHomeActivity.this, "搜索关键词不可为空");
                    }
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    /**
     * 进入搜索列表页
     * @param keyword
     */
    private void goGoodsListActivity(String keyword) {
        // For keyword "abc" with the default filters, this gives
        // "GoodsListActivity?param_keyword=abc&params_filters=goodstype%7Cfabric".
        String url = "GoodsListActivity?param_keyword="
        + URLEncoder.encode(keyword)
        + "&params_filters=" + URLEncoder.encode(filters);
        Router.open(FabricHomeActivity.this, url);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fabric_home);
        ButterKnife.bind(this);
        // The listener is attached after ButterKnife.bind, because etSearch is unset before it.
        initSearchAction(etSearch);

        String extendJson = getIntent().getStringExtra(PARAM_EXTEND);
        // filters does not change after this, and it feeds both the list route and the image
        // search.
        filters = getIntent().getStringExtra(PARAM_FILTERS);
        if (StringUtil.isEmpty(filters)) {
            filters = "goodstype|fabric";
        }

        // extendJson may be null when the extra is absent; it is passed on unchanged.
        viewHome.startLoad(extendJson);
    }
}
