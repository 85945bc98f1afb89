package com.dorrodor.textile.shoppingmall.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dorrodor.textile.shoppingmall.R;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.router.Router;
import com.jalrator.textile.common.ui.search.SearchKeyView;
import com.jalrator.textile.common.ui.search.SearchKeyWordLayout;

/**
 * 搜索：the search page of the home and category search bars. A goods search opens the goods list
 * with the keyword, a store search the store list; each keyword goes into the search history.
 */
public class SearchActivity extends TitleBarActivity {
    private EditText etKeyword;
    private RadioGroup rgSearchType;
    private SearchKeyView viewSearchKey;

    public static Intent getIntent(Context context) {
        return new Intent(context, SearchActivity.class);
    }

    @Override
    protected void doRestoreInstanceState(Bundle savedInstanceState) {

    }

    @Override
    protected void doSaveInstanceState(Bundle outState) {

    }

    @Override
    protected void initDataFromIntent(Intent intent) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("搜索");
        setContentView(R.layout.activity_search);
        etKeyword = ViewUtil.findView(this, R.id.et_keyword);
        rgSearchType = ViewUtil.findView(this, R.id.rg_search_type);
        viewSearchKey = ViewUtil.findView(this, R.id.view_search_key);
        viewSearchKey.setHistoryKey("SEARCH_KEY_HISTORY");
        viewSearchKey.setOnKeyWordClickListener(new SearchKeyWordLayout.OnKeyWordClickListener() {
            @Override
            public void onKeyWordClick(String keyword) {
                search(keyword);
            }
        });
        etKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search(StringUtil.trim(v.getText().toString()));
                    return true;
                }
                return false;
            }
        });
        ViewUtil.findView(this, R.id.tv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search(StringUtil.trim(etKeyword.getText().toString()));
            }
        });
    }

    private void search(String keyword) {
        if (StringUtil.isBlank(keyword)) {
            return;
        }
        viewSearchKey.addKeyword(keyword);
        if (rgSearchType.getCheckedRadioButtonId() == R.id.rb_store) {
            Router.openPage(this, "StoreListActivity?key_word=" + Uri.encode(keyword));
        } else {
            Router.openPage(this, "GoodsListActivity?param_keyword=" + Uri.encode(keyword));
        }
    }
}
