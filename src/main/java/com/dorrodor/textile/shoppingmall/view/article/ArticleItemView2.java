/*
 * Shows one article as a list row from item_article2: up to three images in an ImageGridView, then
 * the title, time, like count and view count. The constructor inflates the layout and binds the
 * annotated fields before bind is used.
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
import com.jalrator.android.framework.ui.data.Bindable;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.textile.common.ui.image.ImageGridView;

import java.util.ArrayList;

public class ArticleItemView2 extends LinearLayout implements Bindable<Article> {
    @BindView(R2.id.grid_images)
    ImageGridView gridView;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_time)
    TextView tvTime;
    @BindView(R2.id.tv_like)
    TextView tvLike;
    @BindView(R2.id.tv_browse)
    TextView tvBrowse;

    public ArticleItemView2(Context context) {
        this(context, null);
    }

    public ArticleItemView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.item_article2, this);
        ButterKnife.bind(this);
    }

    @Override
    public void bind(Article data) {
        if (ListUtil.isNotEmpty(data.getArticle_images())) {
            // show at most three images
            ArrayList<String> images = new ArrayList<>();
            for (String path : data.getArticle_images()) {
                // The size check runs before the add, so the loop stops once three paths are
                // copied; for an article with five images, only the first three are kept.
                if (images.size() > 2) break;
                images.add(path);
            }
            gridView.setVisibility(View.VISIBLE);
            gridView.setImages(images);
        } else {
            // With no images the grid is hidden; the VISIBLE set above restores it when a reused
            // row gets an article that has images.
            gridView.setVisibility(View.GONE);
        }

        tvTitle.setText(data.getArticle_title());
        tvTime.setText(data.getArticle_time());
        tvLike.setText(String.valueOf(data.getLikes()));
        tvBrowse.setText(String.valueOf(data.getBrowse()));
    }
}
