/*
 * Renders one refund as a list row: store name, a type icon with the state text, refund and order
 * numbers, the HTML amount message and one sub-row for each goods entry. bind looks up the widgets
 * on each call and rebuilds the goods block from scratch, so a recycled item shows only the new
 * refund's goods. initState fills each goods row with its state chips. A tap on the store name
 * opens the store page, and a tap on the detail view opens the refund's href through Router.
 */
package com.dorrodor.textile.user.view.refund;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrodor.textile.user.R;
import com.dorrodor.textile.user.model.Function;
import com.dorrodor.textile.user.model.refund.Refund;
import com.dorrodor.textile.user.model.refund.RefundGoods;
import com.dorrodor.textile.user.view.order.OrderGoodsStateView;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.data.Bindable;
import com.jalrator.android.framework.ui.widget.FlowLayout;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.router.Router;

import java.util.ArrayList;

public class RefundListItem1 extends RelativeLayout implements Bindable<Refund> {
    public RefundListItem1(Context context) {
        this(context, null);
    }

    public RefundListItem1(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout is inflated into this view itself, so bind finds its widgets with this as the
        // root.
        inflate(context, R.layout.item_refund_list, this);
    }

    @Override
    public void bind(final Refund data) {
        TextView tv_store_name = (TextView) ViewUtil.findView(this, R.id.tv_store_name);
        TextView tv_type = (TextView) ViewUtil.findView(this, R.id.tv_refund_type);
        TextView tv_refund_num = (TextView) ViewUtil.findView(this, R.id.tv_refund_num);
        TextView tv_refund_time = (TextView) ViewUtil.findView(this, R.id.tv_refund_time);
        TextView tv_order_odd = (TextView) ViewUtil.findView(this, R.id.tv_order_odd);
        TextView tv_amount = (TextView) ViewUtil.findView(this, R.id.tv_amount);
        LinearLayout lv_goods = (LinearLayout) ViewUtil.findView(this, R.id.lv_goods);


        // Refund type 1 picks the money icon. Any other value, including an unknown type, picks
        // the goods icon.
        Drawable left = getContext().getResources().getDrawable(data.getRefund_type() == 1 ? R.mipmap.ic_refund_money : R.mipmap.ic_refund_goods);
        // The icon is placed to the left of the text, at its intrinsic size.
        tv_type.setCompoundDrawablesWithIntrinsicBounds(left, null, null, null);


        tv_store_name.setText(data.getStore_name());
        // This view shows the state text. The refund type appears only through the icon.
        tv_type.setText(data.getState_text());
        tv_refund_num.setText("退款编号：" + data.getRefund_sn());
        tv_refund_time.setText("申请时间：" + data.getAdd_time());
        tv_order_odd.setText("订单编号：" + data.getOrder_sn());
        // The amount message is parsed as HTML, so any markup in it is rendered.
        tv_amount.setText(StringUtil.fromHtml(data.getRefund_amount_message()));
        // Both branches clear the old goods rows first. Without that, a recycled item would keep
        // the previous refund's goods.
        if (ListUtil.isEmpty(data.getGoods_list())) {
            lv_goods.removeAllViews();
            lv_goods.setVisibility(GONE);
        } else {

            lv_goods.removeAllViews();
            lv_goods.setVisibility(VISIBLE);
            int size = ListUtil.size(data.getGoods_list());
            for (int i = 0; i < size; i++) {

                RefundGoods goods = data.getGoods_list().get(i);
                View view = View.inflate(getContext(), R.layout.item_refund_list_goods, null);
                ZImageView image = (ZImageView) ViewUtil.findView(view, R.id.iv_goods);
                TextView title = (TextView) ViewUtil.findView(view, R.id.tv_name);
                TextView num = (TextView) ViewUtil.findView(view, R.id.tv_num);
                TextView price = (TextView) ViewUtil.findView(view, R.id.tv_price);
                FlowLayout fl_state = (FlowLayout) ViewUtil.findView(view, R.id.fl_state);
                View divider = ViewUtil.findView(view, R.id.v_divider);

                image.load(goods.getGoods_image());
                title.setText(goods.getGoods_name());
                // The quantity gets an x prefix, so 2 shows as x2.
                num.setText("x" + goods.getGoods_num());
                price.setText(goods.getGoods_price());
                // With size 3, the divider shows under rows 0 and 1 and is hidden under row 2, the
                // last one.
                divider.setVisibility(i == size - 1 ? GONE : VISIBLE);
                initState(getContext(),fl_state, goods.getFunc_states());

                lv_goods.addView(view);
            }
        }

        tv_store_name.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The store id is passed as the param_storeid value of the page string.
                Router.openPage(getContext(), "StoreDetailActivity?param_storeid=" + data.getStore_id());
            }
        });

        ViewUtil.findView(this, R.id.tv_detail).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The refund's own href chooses the page that opens.
                Router.open(getContext(), data.getHref());
            }
        });
    }

    /**
     * Clears old chips before adding new ones. On the ListUtil.isEmpty branch the layout is hidden and
     * nothing is added.
     */
    private void initState(Context context,FlowLayout mLayout, ArrayList<Function> functions) {
        mLayout.removeAllViews();
        if (ListUtil.isEmpty(functions)) {
            mLayout.setVisibility(View.GONE);
            return;
        }
        // The 5 dp right margin between chips is converted to pixels for the screen density.
        int space = DensityUtil.dip2px(context,5);
        for (Function function : functions) {
            OrderGoodsStateView view  = new OrderGoodsStateView(context);
            FlowLayout.LayoutParams params = new FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT, FlowLayout.LayoutParams.WRAP_CONTENT);
            view.setLayoutParams(params);
            params.setMargins(0, 0, space, 0);
            view.setLayoutParams(params);
            view.setTextSize(12);
            view.setFunction(function);
            mLayout.addView(view);
        }
    }
}
