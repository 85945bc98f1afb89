/*
 * Shows the article home screen. onCreate builds an ArticleMainView in code, hands it the keyword
 * and ac_id fields, and starts its load. The title-bar menu adds a search entry that opens
 * ArticleListActivity with neither a keyword nor an ac_id.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.view.article.ArticleMainView;
import com.jalrator.textile.common.activity.MoreMenuTitleBarActivity;
import com.jalrator.textile.common.activity.titlebar.TitleBarMenu;
import com.jalrator.textile.common.activity.titlebar.TitleBarMenuItem;

public class ArticleHomeActivity extends MoreMenuTitleBarActivity {

    private static final String KEY_WORD = "keyword";
    private static final String KEY_AC_ID = "ac_id";

    private String ac_id;
    private String keyword;

    /**
     * The returned intent carries no extras, so for a launch built here initDataFromIntent reads
     * null for both keys.
     */
    public static Intent getIntent(Context context) {
        Intent intent = new Intent(context, ArticleHomeActivity.class);
        return intent;
    }

    @Override
    protected void initDataFromIntent(Intent intent) {
        ac_id = intent.getStringExtra(KEY_AC_ID);
        keyword = intent.getStringExtra(KEY_WORD);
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
        ArticleMainView view = new ArticleMainView(this);
        setContentView(view);
        setTitle("家纺头条");
        // Parameters are set before startLoad so that the first load already uses them, even when
        // both are null.
        view.setParameter(keyword, ac_id);
        view.startLoad();
    }

    @Override
    public void onCreateMenu(TitleBarMenu menu) {
        getMenuInflater().inflate(R.menu.menu_article_list, menu);
        super.onCreateMenu(menu);
    }

    @Override
    public void onMenuSelected(TitleBarMenuItem item) {
        // Every item goes to super.onMenuSelected first. Only menu_search is handled here, and
        // other ids are left to the base class.
        super.onMenuSelected(item);
        int id = item.getItemId();
        if (R.id.menu_search == id) {
            startActivity(ArticleListActivity.getIntent(this, null, null));
        }
    }
}
