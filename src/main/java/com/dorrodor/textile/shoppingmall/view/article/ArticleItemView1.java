/*
 * Shows one article as a list row from item_article1: a thumbnail-sized first image, the title,
 * time, like count and view count. It works the same way as ArticleItemView0, apart from the
 * layout and the resize request made before each image load.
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
import com.jalrator.android.framework.image.ZImage;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.data.Bindable;
import com.jalrator.android.framework.util.ListUtil;

public class ArticleItemView1 extends LinearLayout implements Bindable<Article> {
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

    public ArticleItemView1(Context context) {
        this(context, null);
    }

    public ArticleItemView1(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.item_article1, this);
        ButterKnife.bind(this);
    }

    @Override
    public void bind(Article data) {
        // Set on every bind, before load, so each image request uses the ZImage thumbnail width
        // and height.
        ivArticle.suggestResize(ZImage.THUMBNAIL_RESIZE.width,ZImage.THUMBNAIL_RESIZE.height);
        // With no images the picture is hidden. VISIBLE is set again otherwise, so a reused row
        // shows its image for an article that has one.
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
