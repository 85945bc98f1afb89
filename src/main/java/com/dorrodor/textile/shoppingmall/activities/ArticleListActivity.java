/*
 * Article search screen that switches between two states: a tip with a search-history view, and a
 * result list in ArticleListView. A query can come from the keyboard's search action, the search
 * icon or a tapped history word. Each one stores keyword, passes it with acId to the list through
 * setParameter and refreshes the list. Cancel clears the box and returns to the history state.
 * acId is fixed from the launching intent and goes with every query.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.view.article.ArticleListView;
import com.jalrator.android.framework.util.KeyboardUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.activity.MoreMenuTitleBarActivity;
import com.jalrator.textile.common.ui.search.SearchKeyView;
import com.jalrator.textile.common.ui.search.SearchKeyWordLayout;

public class ArticleListActivity extends MoreMenuTitleBarActivity {
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.data_view)
    ArticleListView dataView;
    @BindView(R.id.view_search_key)
    SearchKeyView viewSearchKey;
    @BindView(R.id.et_keyword)
    EditText etKeyword;

    private static final String KEY_WORD = "keyword";
    private static final String KEY_AC_ID = "ac_id";


    /**
     * Both stay null when the intent lacks the extra. keyword is then replaced by each new query,
     * while acId never changes after initDataFromIntent.
     */
    private String keyword = null;
    private String acId = null;

    /**
     * An extra is put only when StringUtil.isNotEmpty passes for it. A key that is left out reads back as
     * null in initDataFromIntent.
     */
    public static Intent getIntent(Context context, String keyword, String acId) {
        Intent intent = new Intent(context, ArticleListActivity.class);
        if (StringUtil.isNotEmpty(keyword)) {
            intent.putExtra(KEY_WORD, keyword);
        }
        if (StringUtil.isNotEmpty(acId)) {
            intent.putExtra(KEY_AC_ID, acId);
        }
        return intent;
    }

    @Override
    protected void initDataFromIntent(Intent intent) {
        keyword = intent.getStringExtra(KEY_WORD);
        acId = intent.getStringExtra(KEY_AC_ID);
    }

    @Override
    protected void doSaveInstanceState(Bundle outState) {

    }

    @Override
    protected void doRestoreInstanceState(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article_list);
        // Binding must come after setContentView, because the bound views are looked up in the
        // inflated layout.
        ButterKnife.bind(this);
        setTitle("头条搜索");
        viewSearchKey.setOnKeyWordClickListener(new SearchKeyWordLayout.OnKeyWordClickListener() {
            @Override
            public void onKeyWordClick(String keyword) {
                // A tapped history word is used exactly as given. It is not trimmed and not added
                // to the history again.
                changeView(true);
                ArticleListActivity.this.keyword = keyword;
                dataView.setParameter(keyword, acId);
                dataView.refreshWithLoadingMessage();
            }
        });

        etKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The text is trimmed before the action check. Any action other than
                // IME_ACTION_SEARCH leaves keyword and the list unchanged.
                String strKeyword = StringUtil.trim(v.getText().toString());
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyword = strKeyword;
                    dataView.setParameter(keyword, acId);
                    changeView(true);
                    dataView.refreshWithLoadingMessage();
                    // The history view gets the same StringUtil.trim result that was used for the
                    // query.
                    viewSearchKey.addKeyword(strKeyword);
                }
                // This listener returns false for every action, so it never consumes the editor
                // action.
                return false;
            }
        });

        // The history key is set before the start-up load and before any keyword can be added.
        viewSearchKey.setHistoryKey("ARTICLE_KEY_HISTORY");
        // If initDataFromIntent left either value non-empty, results are shown at once and the
        // list gets both values. Otherwise changeView is not called here. startLoad runs in both
        // cases.
        if (StringUtil.isNotEmpty(keyword) || StringUtil.isNotEmpty(acId)) {
            changeView(true);
            dataView.setParameter(keyword, acId);
        }
        dataView.startLoad();

    }

    @OnClick({R.id.tv_cancel, R.id.tv_tip, R.id.iv_search})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_cancel) {
            etKeyword.setText("");
            changeView(false);
        } else if (id == R.id.tv_tip) {
            changeView(true);
        } else if (id == R.id.iv_search) {
            // Unlike the keyboard search, this path takes the raw text without StringUtil.trim and
            // adds nothing to the history. It also hides the keyboard before refreshing.
            keyword = etKeyword.getText().toString();
            dataView.setParameter(keyword, acId);
            changeView(true);
            KeyboardUtil.hideKeyboard(etKeyword);
            dataView.refreshWithLoadingMessage();
        }
    }

    /**
     * true shows only the result list. false hides the list and brings back the tip and the
     * history view.
     */
    private void changeView(boolean isShow) {
        if (isShow) {
            tvTip.setVisibility(View.GONE);
            viewSearchKey.setVisibility(View.GONE);
            dataView.setVisibility(View.VISIBLE);
        } else {
            tvTip.setVisibility(View.VISIBLE);
            viewSearchKey.setVisibility(View.VISIBLE);
            dataView.setVisibility(View.GONE);
        }
    }

}
