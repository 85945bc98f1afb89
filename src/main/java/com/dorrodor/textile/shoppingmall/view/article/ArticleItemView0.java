/*
 * Shows one article as a list row: its first image, title, time, like count and view count, filled
 * through the Bindable interface. The constructor inflates item_article0 into this layout and then
 * binds the annotated fields, so bind can be called as soon as the view exists.
 */
package com.dorrodor.textile.shoppingmall.view.article;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.R2;
import com.dorrodor.textile.shoppingmall.model.article.Article;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.data.Bindable;
import com.jalrator.android.framework.util.ListUtil;

public class ArticleItemView0 extends LinearLayout implements Bindable<Article> {
    @BindView(R2.id.iv_article)
    ZImageView ivArticle;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_time)
    TextView tvTime;
    @BindView(R2.id.tv_like)
    TextView tvLike;
    @BindView(R2.id.tv_browse)
    TextView tvBrowse;

    public ArticleItemView0(Context context) {
        this(context, null);
    }

    public ArticleItemView0(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.item_article0, this);
        ButterKnife.bind(this);
    }

    @Override
    public void bind(Article data) {
        // Hides the image when the article has no images. It sets VISIBLE otherwise, so a reused
        // row that was hidden for an earlier article shows its image again.
        if (ListUtil.isNotEmpty(data.getArticle_images())) {
            ivArticle.setVisibility(View.VISIBLE);
            ivArticle.load(data.getArticle_images().get(0));
        } else {
            ivArticle.setVisibility(View.GONE);
        }
        tvTitle.setText(data.getArticle_title());
        tvTime.setText(data.getArticle_time());
        tvLike.setText(String.valueOf(data.getLikes()));
        tvBrowse.setText(String.valueOf(data.getBrowse()));
    }
}
