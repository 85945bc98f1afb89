/*
 * A home-feed goods card that fills an image, a title, a formatted price, an extra info line, a
 * store icon and a rank block from a `LikeGoodsModel.Goods`. Fields are bound by ButterKnife when
 * the view is built. `bind` then writes every field, including visibilities, so a reused card
 * fully reflects the new goods.
 */
package com.dorrodor.textile.shoppingmall.view.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.R2;
import com.dorrodor.textile.shoppingmall.model.home.LikeGoodsModel;
import com.jalrator.android.framework.image.ZImage;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.data.Bindable;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.StringUtil;

public class HomeLikeGoodsItemView extends LinearLayout implements Bindable<LikeGoodsModel.Goods> {
    @BindView(R2.id.image)
    ZImageView image;
    @BindView(R2.id.image_cloud)
    ImageView imageCloud;
    @BindView(R2.id.title)
    TextView title;
    @BindView(R2.id.price)
    TextView price;
    @BindView(R2.id.tv_other_info)
    TextView tvOtherInfo;
    @BindView(R2.id.iv_store_jinzun)
    ZImageView ivStoreJinzun;
    @BindView(R2.id.ll_goods_rank_100)
    LinearLayout llGoodsRank100;


    private void initView() {
        View root = LayoutInflater.from(getContext()).inflate(R.layout.home_like_goods_item, this);
        // All three constructors reach this through the three-argument one, so the bound fields
        // exist before `bind`.
        ButterKnife.bind(root);
    }

    public HomeLikeGoodsItemView(Context context) {
        this(context, null);
    }

    public HomeLikeGoodsItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeLikeGoodsItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @Override
    public void bind(LikeGoodsModel.Goods goods) {
        // Only an `is_flag` of exactly 1 shows the rank block; any other value hides it.
        llGoodsRank100.setVisibility(goods.getIs_flag() == 1 ? View.VISIBLE:View.GONE);
        image.suggestResize(ZImage.goodsResize.width, ZImage.goodsResize.height);
        // The first two radii are 8dp and the last two are 0, so only part of the image's corners
        // are rounded.
        image.asRoundRect(
                DensityUtil.dip2px(getContext(), 8), DensityUtil.dip2px(getContext(), 8),
                0, 0
        ).load(goods.getGoods_image_url());
        title.setText(goods.getGoods_name());
        // The raw price goes through `StringUtil.formatPrice` before display.
        price.setText(StringUtil.formatPrice(goods.getGoods_price()));
        tvOtherInfo.setText(goods.getOtherinfo_app());

        // Visibility depends on the StringUtil.isNotEmpty check of the icon value, but load is still called
        // with that value either way.
        ivStoreJinzun.setVisibility(StringUtil.isNotEmpty(goods.getSg_icon_img()) ? VISIBLE : GONE);
        ivStoreJinzun.load(goods.getSg_icon_img());
    }
}
