/*
 * Shows one goods entry in a store's goods list. The constructor inflates the item layout into
 * this RelativeLayout, looks up the image_cloud badge with findViewById and binds the other child
 * views through ButterKnife. Each bind call fills image, title, subtitle, price and extra info
 * from a Goods, then shows or hides the subtitle and the badge.
 */
package com.dorrodor.textile.shoppingmall.view.store.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.goods.Goods;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.data.Bindable;
import com.jalrator.android.framework.util.StringUtil;

/**
 * 详情页-所有商品-列表
 */

public class StoreGoodsListItemView extends RelativeLayout implements Bindable<Goods> {
    @BindView(R.id.iv_goods_image)
    ZImageView ivGoodsImage;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_sub_title)
    TextView tvSubTitle;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_other_info)
    TextView tvOtherInfo;


    private ImageView imageCloud;//云仓
    public StoreGoodsListItemView(Context context) {
        this(context,null);
    }

    public StoreGoodsListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout must be inflated into this view before either lookup, because findViewById
        // and ButterKnife.bind only search the children that inflation adds.
        inflate(context, R.layout.item_store_goods_list, this);
        imageCloud = (ImageView) findViewById(R.id.image_cloud);
        ButterKnife.bind(this);
    }

    @Override
    public void bind(Goods data) {
        ivGoodsImage.load(data.getGoods_image_url());
        tvTitle.setText(data.getGoods_name());
        tvSubTitle.setText(data.getGoods_subname());
        // The price is passed through StringUtil.fromHtml rather than set as a plain string, so
        // the TextView shows whatever that call returns.
        tvPrice.setText(StringUtil.fromHtml(data.getGoods_price()));
        tvOtherInfo.setText(data.getOtherinfo());

        // The subtitle row is GONE, taking no space, unless StringUtil.isNotBlank returns true for the
        // subtitle.
        tvSubTitle.setVisibility(StringUtil.isNotBlank(data.getGoods_subname()) ? View.VISIBLE : View.GONE);
        //是否展示云仓
        if (data.isIs_yuncang()) {
            // Both branches are needed because StoreGoodsListView reuses these item views across
            // rows. Without the else, a badge shown for one goods would stay visible on a later
            // row whose goods lacks it.
            imageCloud.setVisibility(View.VISIBLE);
        } else {
            imageCloud.setVisibility(View.GONE);
        }

    }
}
