/*
 * Fills one row of a goods list from a Goods object, adding a store name line to the image, texts,
 * price and tag chips. The constructor inflates the row layout into the view, binds the children
 * and reads once whether the app runs in store mode. bind sets every part in both its shown and
 * hidden case, so it can run again on the same row. Tapping the store name opens that store's
 * detail screen, and tapping a chip routes to its tag link.
 */
package com.dorrodor.textile.shoppingmall.view.goods.list;

import android.content.Context;
import android.text.Html;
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
import com.dorrodor.textile.shoppingmall.activities.StoreDetailActivity;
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
import com.jalrator.textile.common.tools.AppStoreManager;
import com.jalrator.textile.common.tools.ColorUtil;

public class GoodsListItemView extends RelativeLayout implements Bindable<Goods> {
    @BindView(R2.id.iv_goods_image)
    ZImageView ivGoodsImage;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_sub_title)
    TextView tvSubTitle;
    @BindView(R2.id.fl_tags)
    FlowLayout flTags;
    @BindView(R2.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R2.id.tv_price)
    TextView tvPrice;
    @BindView(R2.id.tv_other_info)
    TextView tvOtherInfo;

    private ImageView imageCloud;

    /**
     * Read once at construction from AppStoreManager, so a later change of store mode does not
     * reach rows already built.
     */
    private boolean isZjfApp = false;

    public GoodsListItemView(Context context) {
        this(context, null);
    }

    public GoodsListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        RelativeLayout.inflate(context, R.layout.item_goods_list, this);
        ButterKnife.bind(this);
        // This badge has no BindView field, so it is looked up by hand; the lookup only works
        // after the inflate above.
        imageCloud = findViewById(R.id.image_cloud);
        isZjfApp = AppStoreManager.getInstance().isStoreMode();
    }

    @Override
    public void bind(final Goods data) {
        // The badge is switched in both branches, so a row bound again does not keep it from
        // earlier goods.
        if (data.isIs_yuncang() == true) {
            imageCloud.setVisibility(VISIBLE);
        } else {
            imageCloud.setVisibility(GONE);
        }
        ivGoodsImage.load(data.getGoods_image_url());
        tvTitle.setText(data.getGoods_name());
        tvSubTitle.setText(data.getGoods_subname());
        tvPrice.setText(StringUtil.formatPrice(data.getGoods_price()));

        tvOtherInfo.setText(data.getOtherinfo());

        //goods_subname为空则不显示
        tvSubTitle.setVisibility(StringUtil.isNotEmpty(data.getGoods_subname()) ? View.VISIBLE : View.GONE);

        // The store line appears only when the goods carry store info and the app is in store
        // mode; otherwise the line is blanked.
        if (data.getStoreinfo() != null && isZjfApp) {
            tvStoreName.setVisibility(View.VISIBLE);
            // The store name is formatted into the text_store_name resource, and the result is
            // parsed as HTML, so that resource may carry markup.
            tvStoreName.setText(Html.fromHtml(getResources().getString(R.string.text_store_name, data.getStoreinfo().getStore_name())));
            tvStoreName.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The store id is read at click time from the goods captured by this listener.
                    getContext().startActivity(StoreDetailActivity.getIntent(getContext(), data.getStoreinfo().getStore_id()));
                }
            });
        } else {
            // INVISIBLE keeps the line's space, so the row keeps the same layout with or without a
            // store. The text and listener are cleared so nothing from earlier goods stays shown
            // or clickable.
            tvStoreName.setVisibility(View.INVISIBLE);
            tvStoreName.setText("");
            tvStoreName.setOnClickListener(null);
        }

        // Old chips are removed on every bind, so tags of earlier goods do not pile up.
        flTags.removeAllViews();
        if (ListUtil.isNotEmpty(data.getTags())) {
            flTags.setVisibility(View.VISIBLE);
            // 8 dp in pixels, used as the right and bottom gap of each chip, separating chips
            // along a line and between wrapped lines.
            int margin = DensityUtil.dip2px(getContext(), 8F);
            for (final GoodsTag tag : data.getTags()) {
                String fontColor = ColorUtil.ensureHashPrefix(tag.getFontcolor());
                ColorUtil.ensureHashPrefix(tag.getBordercolor());
                String backgroundColor = ColorUtil.ensureHashPrefix(tag.getBgcolor());
                TextView textView = TagBuilder.buildTagBox(getContext(), tag.getTagname(), fontColor, backgroundColor);
                // tag is final per iteration, so each chip opens its own tag's href.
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
            // With no tags the chip row collapses entirely.
            flTags.setVisibility(View.GONE);
        }
    }
}
