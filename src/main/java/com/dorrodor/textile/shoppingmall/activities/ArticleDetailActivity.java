/*
 * Shows one article by its id in an ArticleDetailView titled 家纺头条. The id arrives as the string
 * extra article_id, put there by getIntent or by a link's query parameter; initDataFromIntent
 * keeps it, and onCreate hands it to the view before starting the load.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dorrodor.textile.shoppingmall.view.article.ArticleDetailView;
import com.jalrator.textile.common.activity.TitleBarActivity;

/**
 * One article, shown by ArticleDetailView. Links open it as "ArticleDetailActivity?article_id=..".
 */
public class ArticleDetailActivity extends TitleBarActivity {
    private static final String KEY_ARTICLE_ID = "article_id";

    private String articleId;

    public static Intent getIntent(Context context, String articleId) {
        Intent intent = new Intent(context, ArticleDetailActivity.class);
        intent.putExtra(KEY_ARTICLE_ID, articleId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArticleDetailView view = new ArticleDetailView(this);
        setContentView(view);
        setTitle("家纺头条");
        view.setArticleId(articleId);
        view.startLoad();
    }

    @Override
    protected void doSaveInstanceState(Bundle bundle) {

    }

    @Override
    protected void doRestoreInstanceState(Bundle savedInstanceState) {

    }

    @Override
    protected void initDataFromIntent(Intent intent) {
        // A missing extra leaves articleId null, and that null is what the view receives.
        articleId = intent.getStringExtra(KEY_ARTICLE_ID);
    }
}
