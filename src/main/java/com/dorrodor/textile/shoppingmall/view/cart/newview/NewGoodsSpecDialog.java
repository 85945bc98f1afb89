/*
 * A bottom sheet for changing a cart item's spec. bind rebuilds one title and one row of value
 * chips per spec group from the model. A chip tap checks only that chip in its group and calls
 * bind again, so the whole sheet is redrawn from the model's checked flags. notifySelected joins
 * the checked value ids into a key, looks up the matching SKU in the model's data maps, and shows
 * its price, image and whether it can be confirmed. onViewClicked handles the image, sure and
 * close views and reports the current SKU through OnActionCallBack.
 */
package com.dorrodor.textile.shoppingmall.view.cart.newview;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.R2;
import com.dorrodor.textile.shoppingmall.model.cart.newmodel.NewGoodsSpecModel;
import com.dorrodor.textile.shoppingmall.model.cart.newmodel.NewGoodsSpecModel.ParentSpecBean;
import com.dorrodor.textile.shoppingmall.model.cart.newmodel.NewGoodsSpecModel.ParentSpecBean.ChildSpecBean;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.ui.dialog.DialogView;
import com.jalrator.textile.common.ui.image.PreviewImageActivity;

import java.util.HashMap;

/**
 * 购物车修改规格弹框: one row of values per spec group; the checked values, joined with "|",
 * pick the SKU from the model's data.
 */
public class NewGoodsSpecDialog extends DialogView {
    @BindView(R2.id.tv_price)
    TextView tvPrice;
    @BindView(R2.id.ll_specs)
    LinearLayout llSpecs;
    @BindView(R2.id.iv_goods_image)
    ZImageView ivGoodsImage;
    @BindView(R2.id.tv_sure)
    TextView tvSure;
    @BindView(R2.id.tv_error)
    TextView tvError;

    private NewGoodsSpecModel model;
    /**
     * The quantity in the cart; a SKU with less stock than this cannot be confirmed.
     */
    private int goodsNum;
    /**
     * Price text shown when no SKU matches the checked values.
     */
    private String priceStr;
    private String imageUrl;
    /**
     * Null when no SKU matches; sure and close both pass it on as it is.
     */
    private NewGoodsSpecModel.DataBeanX selected;
    private OnActionCallBack onActionCallBack;

    public NewGoodsSpecDialog(Context context) {
        super(context, R.style.DialogThemeDefalut, R.layout.view_dialog_new_goods_spec);
        // Binding has to happen before bind is called, because bind uses llSpecs and the other
        // bound fields.
        ButterKnife.bind(this, getView());
        setAnimation(com.jalrator.textile.common.R.style.BottomToTopAnim);
        setGravity(Gravity.BOTTOM);
    }

    public void setOnActionCallBack(OnActionCallBack onActionCallBack) {
        this.onActionCallBack = onActionCallBack;
    }

    public void bind(NewGoodsSpecModel model, int goodsNum, String priceStr) {
        this.model = model;
        this.goodsNum = goodsNum;
        this.priceStr = priceStr;
        // Cleared first because chip taps call bind again on the same dialog.
        llSpecs.removeAllViews();
        for (final ParentSpecBean parent : model.getSpec()) {
            if (parent == null) continue;
            TextView title = new TextView(context);
            title.setText(parent.getSp_name());
            llSpecs.addView(title);
            LinearLayout row = new LinearLayout(context);
            llSpecs.addView(row);
            // A group with no values still gets its title and an empty row.
            if (ListUtil.isEmpty(parent.getSpec())) continue;
            for (final ChildSpecBean child : parent.getSpec()) {
                TextView value = new TextView(context);
                value.setPadding(16, 8, 16, 8);
                value.setText(child.getSp_value());
                value.setSelected(child.isChekced());
                value.setBackgroundResource(R.drawable.cart_selector_spec_value);
                value.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Works like a radio group: the tapped value is checked and every other
                        // value of the same group unchecked, compared by identity.
                        for (ChildSpecBean c : parent.getSpec()) {
                            c.setChecked(c == child);
                        }
                        // Rebinding redraws every chip from the flags and works out the SKU again.
                        bind(model, goodsNum, priceStr);
                    }
                });
                row.addView(value);
            }
        }
        notifySelected();
    }

    /**
     * Finds the SKU of the checked values and shows its price, or why it cannot be chosen.
     */
    private void notifySelected() {
        StringBuilder key = new StringBuilder();
        imageUrl = null;
        for (ParentSpecBean parent : model.getSpec()) {
            if (parent == null || ListUtil.isEmpty(parent.getSpec())) continue;
            for (ChildSpecBean child : parent.getSpec()) {
                if (!child.isChekced()) continue;
                // Example: checked value ids 12 and 30, in group order, give the key "12|30", so
                // the group order in the model has to match the order the data keys use.
                key.append(key.length() > 0 ? "|" : "").append(child.getSp_value_id());
                // The last checked value with an image wins; if none has one, imageUrl stays null
                // and the image is loaded with null.
                if (StringUtil.isNotEmpty(child.getSp_image())) imageUrl = child.getSp_image();
            }
        }
        selected = null;
        if (model.getData() != null) {
            // Looks for the key in each inner map and stops at the first hit.
            for (HashMap<String, NewGoodsSpecModel.DataBeanX> skus : model.getData().values()) {
                if (skus != null && skus.get(key.toString()) != null) {
                    selected = skus.get(key.toString());
                    break;
                }
            }
        }
        ivGoodsImage.load(imageUrl);
        // A match shows its price after a ¥ sign, in plain notation with no exponent; without one,
        // the price passed to bind stays.
        tvPrice.setText(selected == null ? priceStr : "¥" + selected.getShowGoodsPrice().toPlainString());
        int error = 0;
        // A missing, off-shelf or deleted SKU is checked first, and only then is stock compared.
        // Example: stock 2 with goodsNum 3 shows the stock error.
        if (selected == null || selected.isXiajia() || selected.isDelete()) {
            error = R.string.cart_spec_no_goods;
        } else if (selected.getGoods_storage() < goodsNum) {
            error = R.string.cart_spec_no_storage;
        }
        tvError.setVisibility(error == 0 ? View.GONE : View.VISIBLE);
        if (error != 0) tvError.setText(error);
        // The sure button is enabled only when no error was found.
        tvSure.setEnabled(error == 0);
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_goods_image) {
            if (StringUtil.isNotEmpty(imageUrl)) {
                context.startActivity(PreviewImageActivity.getIntent(context, imageUrl));
            }
        } else if (id == R.id.tv_sure) {
            // Sure and close both dismiss before calling back: sure reports through onAction,
            // close through onDismiss, each with the current SKU, which may be null.
            dismiss();
            if (onActionCallBack != null) onActionCallBack.onAction(selected);
        } else if (id == R.id.im_close) {
            dismiss();
            if (onActionCallBack != null) onActionCallBack.onDismiss(selected);
        }
    }

    public interface OnActionCallBack {
        void onAction(NewGoodsSpecModel.DataBeanX dataBeanX);

        void onDismiss(NewGoodsSpecModel.DataBeanX dataBeanX);
    }
}
