/*
 * Builds its children in code: an orange label on the left and a ViewFlipper that takes the
 * remaining width. setData stops and clears the flipper, then adds one single-line, end-ellipsized
 * text per headline, and each text opens its href through HrefHelper. Flipping starts only when
 * there is more than one headline.
 */
package com.dorrodor.textile.shoppingmall.view.home;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.home.ArticleModel;
import com.dorrodor.textile.shoppingmall.tools.HrefHelper;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ListUtil;

/**
 * The headline row of the home page: the block's label, then its headlines flipping in turn; a
 * headline opens its href.
 */
public class MallArticlesFlipperView extends LinearLayout {

    /**
     * Milliseconds between flips, so headlines change every three seconds.
     */
    private static final int FLIP_INTERVAL = 3000;
    private TextView tvTitle;
    private ViewFlipper flipper;

    public MallArticlesFlipperView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = DensityUtil.dip2px(context, 8);
        setPadding(padding, 0, padding, 0);
        setBackgroundResource(R.drawable.bg_rect_white);
        tvTitle = new TextView(context);
        tvTitle.setTextColor(getResources().getColor(R.color.common_orange));
        tvTitle.setPadding(0, 0, padding, 0);
        addView(tvTitle);
        flipper = new ViewFlipper(context);
        flipper.setFlipInterval(FLIP_INTERVAL);
        flipper.setInAnimation(context, android.R.anim.fade_in);
        flipper.setOutAnimation(context, android.R.anim.fade_out);
        // Width 0 with weight 1 lets the flipper fill whatever width the label leaves.
        addView(flipper, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    /**
     * A null block or one without headlines hides the row.
     */
    public void setData(ArticleModel model) {
        // Stopping and clearing first keeps a repeated setData from leaving old headlines or a
        // running flip behind, including when the new block is empty.
        flipper.stopFlipping();
        flipper.removeAllViews();
        if (model == null || ListUtil.isEmpty(model.getList())) {
            setVisibility(GONE);
            return;
        }
        // Brings back a row that an earlier empty block hid.
        setVisibility(VISIBLE);
        tvTitle.setText(model.getTitle());
        for (final ArticleModel.ArticleItem article : model.getList()) {
            TextView tv = new TextView(getContext());
            tv.setSingleLine(true);
            tv.setEllipsize(TextUtils.TruncateAt.END);
            tv.setTextColor(getResources().getColor(R.color.common_text));
            tv.setText(article.getArticle_title());
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    HrefHelper.openHref(getContext(), article.getHref());
                }
            });
            flipper.addView(tv);
        }
        // A single headline stays still; with two or more, the flipper cycles through them with
        // fade in and fade out.
        if (model.getList().size() > 1) {
            flipper.startFlipping();
        }
    }
}
