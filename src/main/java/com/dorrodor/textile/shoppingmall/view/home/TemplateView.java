/*
 * setData picks a child view by templatetype and adds it at full width and wrapped height. bind
 * forwards to setData, so the view can serve as a Bindable row. For any other type, createImageRow
 * builds a vertical layout with a top padding from margintop, an optional title, and one
 * horizontal row of images. Every image in that row gets an equal share of the width at a fixed
 * height.
 */
package com.dorrodor.textile.shoppingmall.view.home;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.home.Template;
import com.dorrodor.textile.shoppingmall.model.home.TemplateModel;
import com.dorrodor.textile.shoppingmall.tools.HrefHelper;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.data.Bindable;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.NumberUtil;
import com.jalrator.android.framework.util.StringUtil;

/**
 * One template block of the home or store page. templatetype picks the view: "bigscreen" the
 * big-screen advert pager, "quality" the quality-select strip, "brand" the brand-on-sale grid;
 * any other type shows the title and its items as one row of images, each opening its href.
 */
public class TemplateView extends RelativeLayout implements Bindable<TemplateModel> {

    /**
     * The height in dp passed to NumberUtil.parseInt as the default for rowheight.
     */
    private static final int DEFAULT_ROW_HEIGHT = 100;

    public TemplateView(Context context) {
        super(context);
    }

    /**
     * Replaces what an earlier bind showed, so a recycled row shows only the new block.
     */
    public void setData(TemplateModel model) {
        removeAllViews();
        // Matching is exact and case-sensitive. A null type falls through to the image row,
        // because equals is called on the literal.
        String type = model.getTemplatetype();
        View content;
        if ("bigscreen".equals(type)) {
            BigScreenAdView view = new BigScreenAdView(getContext());
            view.bind(model);
            content = view;
        } else if ("quality".equals(type)) {
            QualitySelectView view = new QualitySelectView(getContext());
            view.bind(model);
            content = view;
        } else if ("brand".equals(type)) {
            BrandOnSaleView view = new BrandOnSaleView(getContext());
            view.bind(model);
            content = view;
        } else {
            content = createImageRow(model);
        }
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void bind(TemplateModel model) {
        setData(model);
    }

    private View createImageRow(TemplateModel model) {
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        // margintop is read as dp with 0 as the default, so "10" becomes a 10dp top padding
        // converted to pixels.
        layout.setPadding(0, DensityUtil.dip2px(getContext(), NumberUtil.parseInt(model.getMargintop(), 0)), 0, 0);
        if (StringUtil.isNotEmpty(model.getTitle())) {
            TextView title = new TextView(getContext());
            int padding = DensityUtil.dip2px(getContext(), 8);
            title.setPadding(padding, padding, padding, padding);
            title.setTextColor(getResources().getColor(R.color.common_text));
            title.setText(model.getTitle());
            layout.addView(title);
        }
        // With no items, the title still shows if there is one.
        if (ListUtil.isEmpty(model.getSpecialitems())) {
            return layout;
        }
        LinearLayout row = new LinearLayout(getContext());
        // A rowheight of "120" gives images 120dp tall; the default gives 100dp.
        int height = DensityUtil.dip2px(getContext(), NumberUtil.parseInt(model.getRowheight(), DEFAULT_ROW_HEIGHT));
        // getItemMargin is applied on all four sides of each image, so neighbouring images sit two
        // margins apart.
        int margin = DensityUtil.dip2px(getContext(), model.getItemMargin());
        for (final Template item : model.getSpecialitems()) {
            ZImageView image = new ZImageView(getContext());
            image.placeholder(R.drawable.bg_default);
            image.load(item.getImageurl());
            image.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    HrefHelper.openHref(getContext(), item.getHref());
                }
            });
            // Width 0 with weight 1 splits the row equally: three items each take a third of the
            // width, less their margins.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, height, 1);
            lp.setMargins(margin, margin, margin, margin);
            row.addView(image, lp);
        }
        layout.addView(row);
        return layout;
    }
}
