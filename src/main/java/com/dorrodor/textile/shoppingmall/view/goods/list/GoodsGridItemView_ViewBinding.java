/*
 * Connects the annotated view fields of GoodsGridItemView to the views in its layout, and clears
 * them again. The constructor looks up each view by id under the source view and casts it. unbind
 * sets the same fields back to null and allows only one call.
 */
package com.dorrodor.textile.shoppingmall.view.goods.list;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrodor.textile.shoppingmall.R;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.widget.FlowLayout;

public class GoodsGridItemView_ViewBinding implements Unbinder {
    private GoodsGridItemView target;

    public GoodsGridItemView_ViewBinding(GoodsGridItemView target) {
        // The single-argument form searches the item view itself, which fits because the layout is
        // inflated into it.
        this(target, target);
    }

    public GoodsGridItemView_ViewBinding(GoodsGridItemView target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field when the id is absent or the
        // view has another type, so a layout mismatch shows up at bind time.
        target.ivGoodsImage = Utils.findRequiredViewAsType(source, R.id.iv_goods_image, "field 'ivGoodsImage'", ZImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
        target.flTags = Utils.findRequiredViewAsType(source, R.id.fl_tags, "field 'flTags'", FlowLayout.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvOtherInfo = Utils.findRequiredViewAsType(source, R.id.tv_other_info, "field 'tvOtherInfo'", TextView.class);
    }

    @Override
    public void unbind() {
        GoodsGridItemView target = this.target;
        // target is cleared before the fields, so a second unbind hits this check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivGoodsImage = null;
        target.tvTitle = null;
        target.tvSubTitle = null;
        target.flTags = null;
        target.tvPrice = null;
        target.tvOtherInfo = null;
    }
}
