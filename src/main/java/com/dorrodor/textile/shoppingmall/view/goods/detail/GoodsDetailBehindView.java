package com.dorrodor.textile.shoppingmall.view.goods.detail;

import android.content.Context;
import android.widget.LinearLayout;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.goods.GoodsDetail;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ListUtil;

/**
 * The picture-and-text detail: one image per goods_body_img, stacked. The images are added on the
 * first onPageInit after bind; each keeps a placeholder of at least 200dp until its picture loads.
 */
public class GoodsDetailBehindView extends LinearLayout {

    private GoodsDetail detail;
    private boolean loaded;

    public GoodsDetailBehindView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public void bind(GoodsDetail goodsDetail) {
        detail = goodsDetail;
        loaded = false;
    }

    public void onPageInit() {
        if (loaded || detail == null) return;
        loaded = true;
        removeAllViews();
        if (ListUtil.isEmpty(detail.goods_body_img)) return;
        for (String url : detail.goods_body_img) {
            ZImageView imageView = new ZImageView(getContext());
            imageView.setAdjustViewBounds(true);
            imageView.setMinimumHeight(DensityUtil.dip2px(getContext(), 200));
            imageView.placeholder(R.drawable.bg_default);
            addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            imageView.load(url);
        }
    }
}
