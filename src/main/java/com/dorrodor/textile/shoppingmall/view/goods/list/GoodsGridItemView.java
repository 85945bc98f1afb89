/*
 * Fills one grid cell of a goods list from a Goods object. The constructor inflates the cell
 * layout into the view itself and binds the child views. bind then writes the image, texts, price
 * and tag chips. Each view's visibility is set in both the shown and hidden case, and old chips
 * are cleared first, so bind can run again on the same instance with other goods. Tapping a chip
 * opens that tag's link through Router.
 */
package com.dorrodor.textile.shoppingmall.view.goods.list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.R2;
import com.dorrodor.textile.shoppingmall.model.goods.Goods;
import com.dorrodor.textile.shoppingmall.model.goods.GoodsTag;
import com.dorrodor.textile.shoppingmall.tools.TagBuilder;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.data.Bindable;
import com.jalrator.android.framework.ui.widget.FlowLayout;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.router.Router;
import com.jalrator.textile.common.tools.ColorUtil;

public class GoodsGridItemView extends RelativeLayout implements Bindable<Goods> {
    @BindView(R2.id.iv_goods_image)
    ZImageView ivGoodsImage;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_sub_title)
    TextView tvSubTitle;
    @BindView(R2.id.fl_tags)
    FlowLayout flTags;
    @BindView(R2.id.tv_price)
    TextView tvPrice;
    @BindView(R2.id.tv_other_info)
    TextView tvOtherInfo;
    //云仓
    private ImageView imageCloud;

    public GoodsGridItemView(Context context) {
        this(context, null);
    }

    public GoodsGridItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating into this view as parent must come before findViewById and ButterKnife.bind,
        // because the child views exist only after it.
        RelativeLayout.inflate(context, R.layout.item_goods_grid, this);
        imageCloud = findViewById(R.id.image_cloud);
        ButterKnife.bind(this);
    }

    @Override
    public void bind(final Goods goods) {
        // The badge is set in both branches, so a cell bound again does not keep the badge from
        // earlier goods.
        if (goods.isIs_yuncang() == true) {
            imageCloud.setVisibility(VISIBLE);
        } else {
            imageCloud.setVisibility(GONE);
        }

        ivGoodsImage.load(goods.getGoods_image_url());
        tvTitle.setText(goods.getGoods_name());
        tvSubTitle.setText(goods.getGoods_subname());
        tvPrice.setText(StringUtil.formatPrice(goods.getGoods_price()));
        tvOtherInfo.setText(goods.getOtherinfo());

        //goods_subname为空则不显示
        tvSubTitle.setVisibility(StringUtil.isNotEmpty(goods.getGoods_subname()) ? View.VISIBLE : View.GONE);

        // Old chips are removed on every bind; otherwise tags of earlier goods would pile up in
        // the same FlowLayout.
        flTags.removeAllViews();
        if (ListUtil.isNotEmpty(goods.getTags())) {
            flTags.setVisibility(View.VISIBLE);
            // 8 dp is converted to pixels for the screen density. It is used as the right and
            // bottom gap of every chip, which spaces chips along a line and between wrapped lines.
            int margin = DensityUtil.dip2px(getContext(), 8F);
            for (final GoodsTag tag : goods.getTags()) {
                String fontColor = ColorUtil.ensureHashPrefix(tag.getFontcolor());
                ColorUtil.ensureHashPrefix(tag.getBordercolor());
                String backgroundColor = ColorUtil.ensureHashPrefix(tag.getBgcolor());
                // The chip takes the tag's font and background colours after ensureHashPrefix has
                // been applied to them.
                TextView textView = TagBuilder.buildTagBox(getContext(), tag.getTagname(), fontColor, backgroundColor);
                // tag is final and captured per iteration, so each chip's listener opens the href
                // of its own tag.
                textView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Router.open(getContext(), tag.getHref());
                    }
                });
                ViewGroup.MarginLayoutParams lp = new FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT, FlowLayout.LayoutParams.WRAP_CONTENT);
                lp.setMargins(0, 0, margin, margin);
                textView.setLayoutParams(lp);
                flTags.addView(textView);
            }
        } else {
            // With no tags the whole chip row collapses instead of leaving an empty gap.
            flTags.setVisibility(View.GONE);
        }
    }
}
