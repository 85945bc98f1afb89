/*
 * Fills the dialog's view fields from an inflated layout and clears them again in unbind, so the
 * constructor and unbind are meant to pair once each. The add, buy, close and image views each get
 * a listener that forwards to target.onViewClicked, and that one handler tells them apart by view
 * id.
 */
package com.dorrodor.textile.shoppingmall.view.cart;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrodor.textile.shoppingmall.R;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.textile.common.ui.CountView2;

/**
 * Finds the dialog's views and routes clicks on add, buy, close and the goods image to
 * onViewClicked.
 */
public class GoodsDetailSpecDialog_ViewBinding implements Unbinder {
    private GoodsDetailSpecDialog target;

    private View[] clickViews;

    public GoodsDetailSpecDialog_ViewBinding(final GoodsDetailSpecDialog target, View view) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type; its
        // error message names the description string.
        target.ivGoodsImage = Utils.findRequiredViewAsType(view, R.id.iv_goods_image, "field 'ivGoodsImage' and method 'onViewClicked'", ZImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.llSpecs = Utils.findRequiredViewAsType(view, R.id.ll_specs, "field 'llSpecs'", LinearLayout.class);
        target.rlNumber = Utils.findRequiredViewAsType(view, R.id.rl_number, "field 'rlNumber'", RelativeLayout.class);
        target.countView = Utils.findRequiredViewAsType(view, R.id.countView, "field 'countView'", CountView2.class);
        target.tvAdd = Utils.findRequiredViewAsType(view, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'", TextView.class);
        target.tvBuy = Utils.findRequiredViewAsType(view, R.id.tv_buy, "field 'tvBuy' and method 'onViewClicked'", TextView.class);
        target.tvBuyInfo = Utils.findRequiredViewAsType(view, R.id.tv_buy_info, "field 'tvBuyInfo'", TextView.class);
        // The close button has no field on the dialog, so it is kept only in clickViews, where
        // unbind can remove its listener.
        View close = Utils.findRequiredView(view, R.id.im_close, "method 'onViewClicked'");

        clickViews = new View[]{target.tvAdd, target.tvBuy, close, target.ivGoodsImage};
        for (View clickView : clickViews) {
            // Each view gets a DebouncingOnClickListener, which ignores rapid repeat clicks before
            // calling doClick.
            clickView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
        }
    }

    @Override
    public void unbind() {
        GoodsDetailSpecDialog target = this.target;
        // target is nulled right after this check, so a second unbind throws instead of clearing
        // the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivGoodsImage = null;
        target.tvTitle = null;
        target.llSpecs = null;
        target.rlNumber = null;
        target.countView = null;
        target.tvAdd = null;
        target.tvBuy = null;
        target.tvBuyInfo = null;

        // The listeners are removed so the views no longer reach the dialog after unbind.
        for (View clickView : clickViews) clickView.setOnClickListener(null);
        clickViews = null;
    }
}
