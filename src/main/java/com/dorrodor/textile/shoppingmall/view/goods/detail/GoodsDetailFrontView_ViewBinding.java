/*
 * Binds the view fields of a GoodsDetailFrontView to the views in its layout and releases them
 * again. The constructor looks up each id in the source view, checks the view's type and assigns
 * it to the matching field of target. unbind sets each of those fields back to null and drops the
 * target. Calling unbind on a binding that is already unbound throws. The field description
 * strings only serve as text for the failure message.
 */
package com.dorrodor.textile.shoppingmall.view.goods.detail;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrodor.textile.shoppingmall.R;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.widget.ExpandableTextView;
import com.jalrator.android.framework.ui.widget.FlowLayout;
import com.jalrator.textile.common.ui.MGridView;
import com.jalrator.textile.common.ui.SimpleGridView;
import com.jalrator.textile.common.ui.countdown.CountDownView;

/**
 * Fills the target's view fields from the source view. A missing id or a view of the wrong type
 * fails here, when the binding is created.
 */
public class GoodsDetailFrontView_ViewBinding implements Unbinder {
    /**
     * The bound view. It becomes null after unbind, which is how a second unbind is detected.
     */
    private GoodsDetailFrontView target;

    /**
     * Uses the target itself as the source, for a GoodsDetailFrontView whose layout views are its
     * own children.
     */
    public GoodsDetailFrontView_ViewBinding(GoodsDetailFrontView target) {
        this(target, target);
    }

    /**
     * source is searched for every id and target receives the views. All lookups happen here, so a
     * layout that drops one of these ids breaks construction.
     */
    public GoodsDetailFrontView_ViewBinding(GoodsDetailFrontView target, View source) {
        this.target = target;

        // Each call passes the id, a description for the error text and the expected class. A view
        // of a different class fails the check instead of being assigned.
        target.tvCopy = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'tvCopy'", TextView.class);
        target.tvCopyTitle = Utils.findRequiredViewAsType(source, R.id.tv_copy_title, "field 'tvCopyTitle'", TextView.class);
        target.tvGoodsTitle = Utils.findRequiredViewAsType(source, R.id.tv_goods_title, "field 'tvGoodsTitle'", TextView.class);
        target.tvGoodsSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_goods_sub_title, "field 'tvGoodsSubTitle'", TextView.class);
        target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
        target.tvGoodsOriPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_ori_price, "field 'tvGoodsOriPrice'", TextView.class);
        target.tvGoodsWeight = Utils.findRequiredViewAsType(source, R.id.tv_goods_weight, "field 'tvGoodsWeight'", TextView.class);
        target.tvGoodsPriceChangeTip = Utils.findRequiredViewAsType(source, R.id.tv_goods_price_change_tip, "field 'tvGoodsPriceChangeTip'", TextView.class);
        target.tvGoodsOtherInfo = Utils.findRequiredViewAsType(source, R.id.tv_goods_other_info, "field 'tvGoodsOtherInfo'", TextView.class);
        target.tvGoodsOtherInfo2 = Utils.findRequiredViewAsType(source, R.id.tv_goods_other_info2, "field 'tvGoodsOtherInfo2'", TextView.class);
        target.ivPromotionTimeBg = Utils.findRequiredViewAsType(source, R.id.iv_promotion_time_bg, "field 'ivPromotionTimeBg'", ZImageView.class);
        target.ivPromotionBg = Utils.findRequiredViewAsType(source, R.id.iv_promotion_bg, "field 'ivPromotionBg'", ZImageView.class);
        target.ivPromotionTitle = Utils.findRequiredViewAsType(source, R.id.iv_promotion_title, "field 'ivPromotionTitle'", ZImageView.class);
        target.tvPromotionSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_promotion_sub_title, "field 'tvPromotionSubTitle'", TextView.class);
        target.countDownView = Utils.findRequiredViewAsType(source, R.id.countDownView, "field 'countDownView'", CountDownView.class);
        target.rlActivity = Utils.findRequiredViewAsType(source, R.id.rl_activity, "field 'rlActivity'", RelativeLayout.class);
        target.gridFunction = Utils.findRequiredViewAsType(source, R.id.grid_function, "field 'gridFunction'", SimpleGridView.class);
        target.expandText = Utils.findRequiredViewAsType(source, R.id.expand_text, "field 'expandText'", ExpandableTextView.class);
        // The id here is tvServiceContent while the field is flServiceTags; the view behind that
        // id must be a FlowLayout.
        target.flServiceTags = Utils.findRequiredViewAsType(source, R.id.tvServiceContent, "field 'flServiceTags'", FlowLayout.class);
        target.llItemList = Utils.findRequiredViewAsType(source, R.id.ll_item_list, "field 'llItemList'", LinearLayout.class);
        target.rlStoreInfo = Utils.findRequiredViewAsType(source, R.id.rl_store_info, "field 'rlStoreInfo'", RelativeLayout.class);
        target.ivStoreName = Utils.findRequiredViewAsType(source, R.id.iv_store_name, "field 'ivStoreName'", ZImageView.class);
        target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
        target.ivStoreIntegrity = Utils.findRequiredViewAsType(source, R.id.iv_store_integrity, "field 'ivStoreIntegrity'", ZImageView.class);
        target.tvStoreJoinYears = Utils.findRequiredViewAsType(source, R.id.tv_store_join_years, "field 'tvStoreJoinYears'", TextView.class);
        target.tvStoreType = Utils.findRequiredViewAsType(source, R.id.tv_store_type, "field 'tvStoreType'", TextView.class);
        target.btnContactShoper = Utils.findRequiredViewAsType(source, R.id.btn_contact_shoper, "field 'btnContactShoper'", Button.class);
        target.btnShopAround = Utils.findRequiredViewAsType(source, R.id.btn_shop_around, "field 'btnShopAround'", Button.class);
        target.gridStoreOther = Utils.findRequiredViewAsType(source, R.id.grid_store_other, "field 'gridStoreOther'", MGridView.class);
        target.llRecommend = Utils.findRequiredViewAsType(source, R.id.ll_recommend, "field 'llRecommend'", LinearLayout.class);
        target.gridRecommendGoods = Utils.findRequiredViewAsType(source, R.id.grid_recommend_goods, "field 'gridRecommendGoods'", MGridView.class);
        // GoodsDetailSlider is used without an import, so it belongs to this same package.
        target.slideView = Utils.findRequiredViewAsType(source, R.id.slide_view, "field 'slideView'", GoodsDetailSlider.class);
    }

    @Override
    public void unbind() {
        // Local copy so that the field can be cleared before the view fields are.
        GoodsDetailFrontView target = this.target;
        // A second unbind finds the field already cleared and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so this binding no longer holds the view.
        this.target = null;

        // Every field set in the constructor is nulled here, so the target keeps no references to
        // its layout's views. Using one of these fields after unbind needs a null check or a new
        // binding.
        target.tvCopy = null;
        target.tvCopyTitle = null;
        target.tvGoodsTitle = null;
        target.tvGoodsSubTitle = null;
        target.tvGoodsPrice = null;
        target.tvGoodsOriPrice = null;
        target.tvGoodsWeight = null;
        target.tvGoodsPriceChangeTip = null;
        target.tvGoodsOtherInfo = null;
        target.tvGoodsOtherInfo2 = null;
        target.ivPromotionTimeBg = null;
        target.ivPromotionBg = null;
        target.ivPromotionTitle = null;
        target.tvPromotionSubTitle = null;
        target.countDownView = null;
        target.rlActivity = null;
        target.gridFunction = null;
        target.expandText = null;
        target.flServiceTags = null;
        target.llItemList = null;
        target.rlStoreInfo = null;
        target.ivStoreName = null;
        target.tvStoreName = null;
        target.ivStoreIntegrity = null;
        target.tvStoreJoinYears = null;
        target.tvStoreType = null;
        target.btnContactShoper = null;
        target.btnShopAround = null;
        target.gridStoreOther = null;
        target.llRecommend = null;
        target.gridRecommendGoods = null;
        target.slideView = null;
    }
}
