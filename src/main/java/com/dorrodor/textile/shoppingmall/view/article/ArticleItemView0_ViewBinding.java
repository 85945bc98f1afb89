/*
 * Links ArticleItemView0's annotated fields to the views with matching ids and clears them again
 * on unbind. The one-argument constructor looks the views up inside the item view itself. Each
 * lookup throws if the view is missing or has the wrong type, and the message names the field.
 */
package com.dorrodor.textile.shoppingmall.view.article;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrodor.textile.shoppingmall.R;
import com.jalrator.android.framework.image.ZImageView;

public class ArticleItemView0_ViewBinding implements Unbinder {
  private ArticleItemView0 target;

  public ArticleItemView0_ViewBinding(ArticleItemView0 target) {
    this(target, target);
  }

  public ArticleItemView0_ViewBinding(ArticleItemView0 target, View source) {
    this.target = target;

    target.ivArticle = Utils.findRequiredViewAsType(source, R.id.iv_article, "field 'ivArticle'", ZImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
    target.tvBrowse = Utils.findRequiredViewAsType(source, R.id.tv_browse, "field 'tvBrowse'", TextView.class);
  }

  @Override
  public void unbind() {
    ArticleItemView0 target = this.target;
    // unbind may be called only once; a second call throws because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivArticle = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvLike = null;
    target.tvBrowse = null;
  }
}
