/*
 * Centered dialog built on the shared refund dialog layout. Its cancel icon dismisses it, its
 * title is replaced, and an OrderShippingListView is added to rl_content. create gives the list
 * the order and starts the load before returning.
 */
package com.dorrodor.textile.shoppingmall.view.order.detail;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrodor.textile.shoppingmall.R;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.ui.dialog.DialogView;

/**
 * 修改物流: the express companies of one order, loaded when the dialog is created.
 */
public class OrderShippingDialog extends DialogView {
    private OrderShippingListView listView;

    private OrderShippingDialog(Context context, int theme, View view) {
        super(context, theme, view);
        ViewUtil.findView(view, R.id.iv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView tvTitle = ViewUtil.findView(view, R.id.tv_title);
        tvTitle.setText("请选择快递");
        // The list is built in code and placed inside rl_content.
        listView = new OrderShippingListView(context);
        RelativeLayout content = ViewUtil.findView(view, R.id.rl_content);
        content.addView(listView);
    }

    public static OrderShippingDialog create(Context context, String orderRealId, String orderSn) {
        View view = View.inflate(context, R.layout.refund_dialog_common, null);
        OrderShippingDialog dialog = new OrderShippingDialog(context, R.style.DialogThemeDefalut, view);
        dialog.setAnimation(R.style.AlphaAnim);
        dialog.setGravity(Gravity.CENTER);
        // setOrder must come before startLoad, because the request reads orderRealId.
        dialog.listView.setOrder(orderRealId, orderSn);
        dialog.listView.startLoad();
        return dialog;
    }

    /**
     * The list reads its listener at tap time, so setting it after create still works.
     */
    public void setSelectExpressListener(OrderShippingListView.SelectExpressListener listener) {
        listView.setSelectExpressListener(listener);
    }
}
