package com.dorrodor.textile.shoppingmall.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.dorrodor.textile.shoppingmall.R;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.router.Router;

/**
 * The search page of the home and category search bars: a keyword opens the goods list for it.
 */
public class SearchActivity extends TitleBarActivity {

    private EditText etKeyword;

    public static Intent getIntent(Context context) {
        return new Intent(context, SearchActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("搜索");
        setContentView(R.layout.activity_search);
        etKeyword = ViewUtil.findView(this, R.id.et_keyword);
        ViewUtil.findView(this, R.id.btn_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
    }

    /**
     * An empty keyword searches nothing.
     */
    private void search() {
        String keyword = etKeyword.getText().toString().trim();
        if (StringUtil.isEmpty(keyword)) {
            return;
        }
        Router.open(this, "GoodsListActivity?param_keyword=" + Uri.encode(keyword));
    }

    @Override
    protected void initDataFromIntent(Intent intent) {
    }

    @Override
    protected void doRestoreInstanceState(Bundle savedInstanceState) {
    }

    @Override
    protected void doSaveInstanceState(Bundle outState) {
    }
}
