/*
 * Connects three entry points to one search method: the keyboard's search action, the search
 * button, and a tap on a history or hot word. search drops blank input, adds the keyword to the
 * history view and routes by the checked radio button. The hot words and the advert load side by
 * side at creation. Each builds its views on the UI thread when it arrives and leaves its area
 * untouched when it fails or comes back empty. The page keeps no state beyond its views, so there
 * is nothing to save or restore.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.home.HotKeyModel;
import com.dorrodor.textile.shoppingmall.model.search.AdvModel;
import com.dorrodor.textile.shoppingmall.service.HomeMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.router.Router;
import com.jalrator.textile.common.ui.search.SearchKeyView;
import com.jalrator.textile.common.ui.search.SearchKeyWordLayout;

/**
 * 搜索：the search page of the home and category search bars. A goods search opens the goods list
 * with the keyword, a store search the store list; each keyword goes into the search history.
 * The server's hot words (tap: search that word) and the search page advert show above the history.
 */
public class SearchActivity extends TitleBarActivity {
    private EditText etKeyword;
    private RadioGroup rgSearchType;
    private SearchKeyView viewSearchKey;
    private View viewHotKey;
    private LinearLayout llHotKeys;
    private ZImageView ivAdv;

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
        viewHotKey = ViewUtil.findView(this, R.id.view_hot_key);
        llHotKeys = ViewUtil.findView(this, R.id.ll_hot_keys);
        ivAdv = ViewUtil.findView(this, R.id.iv_adv);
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
                // Only the keyboard's search action starts a search and is reported as handled;
                // other actions return false and keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Trimmed, so " silk " is searched and stored as "silk", and input of only
                    // spaces is dropped by search.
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
        loadHotKeys();
        loadAdv();
    }

    /**
     * The hot words come as one entry whose value lists "word|tag" items separated by commas, as
     * the home feed's hot keywords do; each word is shown.
     */
    private void loadHotKeys() {
        ZData.create(HomeMiners.class).getHotKey(new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner miner) {
                // The model is read on the callback's thread, and only the view work is posted to
                // the UI thread.
                final HotKeyModel model = ((HomeMiners.HotKeyEntity) miner.getData()).getResponseData();
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A null model or empty value skips showHotKeys, leaving the row as the
                        // layout set it.
                        if (model != null && StringUtil.isNotEmpty(model.getValue())) {
                            showHotKeys(model.getValue().split(","));
                        }
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                // Without hot words the page still searches; their row stays hidden.
                return true;
            }
        }).start();
    }

    private void showHotKeys(String[] items) {
        // Old chips are cleared first, so a second load does not add duplicates.
        llHotKeys.removeAllViews();
        // 8 dp is both the gap between chips and the base unit of their padding. At density 2 it
        // is 16 px, giving 32 px left and right and 8 px top and bottom.
        int padding = DensityUtil.dpToPx(this, 8);
        for (String item : items) {
            // The part before the first "|" is the shown word: "silk|hot" gives "silk", and a
            // plain "silk" stays "silk". The pipe is escaped because split takes a regular
            // expression.
            final String keyword = item.split("\\|")[0].trim();
            // An empty entry, such as from ",," or "|hot", yields an empty word and no chip.
            if (StringUtil.isEmpty(keyword)) {
                continue;
            }
            TextView tv = new TextView(this);
            tv.setText(keyword);
            tv.setBackgroundResource(R.drawable.bg_rect_gary_40);
            tv.setTextColor(getResources().getColor(R.color.common_text));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            tv.setPadding(padding * 2, padding / 2, padding * 2, padding / 2);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The word is also written into the input, so it shows what was searched.
                    etKeyword.setText(keyword);
                    search(keyword);
                }
            });
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.rightMargin = padding;
            llHotKeys.addView(tv, lp);
        }
        // The row shows only when at least one chip was made, so a value holding only empty
        // entries still hides it.
        viewHotKey.setVisibility(llHotKeys.getChildCount() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * The first advert of the search page position; a tap opens its link.
     */
    private void loadAdv() {
        ArrayMap<String, String> params = new ArrayMap<>();
        // The position code of the search page advert (a guess; the server names its positions).
        params.put("ap_code", "search.page.app");
        ZData.create(HomeMiners.class).getSearchPageAdv(params, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner miner) {
                AdvModel model = ((HomeMiners.AdvEntity) miner.getData()).getResponseData();
                // With no model or no adverts nothing is posted, and the image stays as the layout
                // set it.
                if (model == null || ListUtil.isEmpty(model.getAdv_list())) {
                    return;
                }
                // Only the first advert is used; any others in the list are ignored.
                final AdvModel.Adv adv = model.getAdv_list().get(0);
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ivAdv.setVisibility(View.VISIBLE);
                        ivAdv.load(adv.getAdv_pic());
                        ivAdv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Router.open(SearchActivity.this, adv.getAdv_url());
                            }
                        });
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                return true;
            }
        }).start();
    }

    private void search(String keyword) {
        // A blank keyword neither enters the history nor opens a page.
        if (StringUtil.isBlank(keyword)) {
            return;
        }
        // The keyword is recorded before routing, so it is already in the history when the user
        // comes back.
        viewSearchKey.addKeyword(keyword);
        if (rgSearchType.getCheckedRadioButtonId() == R.id.rb_store) {
            // Uri.encode escapes characters such as "&", "=" and spaces so they cannot break the
            // query; "a&b" becomes "a%26b".
            Router.openPage(this, "StoreListActivity?key_word=" + Uri.encode(keyword));
        } else {
            Router.openPage(this, "GoodsListActivity?param_keyword=" + Uri.encode(keyword));
        }
    }
}
