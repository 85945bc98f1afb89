/*
 * Shows a dialog at the top of the window with one text field. Confirming a trimmed, non-empty
 * order number closes the dialog and routes to that order's detail page. An empty entry only shows
 * a toast, and the dialog stays open for another try.
 */
package com.dorrodor.textile.shoppingmall.view.order.list;

import android.view.Gravity;
import android.view.View;
import android.widget.EditText;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.activities.OrderListActivity;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.router.Router;
import com.jalrator.textile.common.ui.dialog.DialogView;

/**
 * Order search: opens the detail of the order whose number is typed.
 */
public class OrderFilterDialog extends DialogView {

    public OrderFilterDialog(final OrderListActivity activity) {
        super(activity, R.style.DialogThemeDefalut, R.layout.dialog_order_filter);
        // Anchors the dialog to the top edge instead of the centre where a dialog would otherwise
        // sit.
        setGravity(Gravity.TOP);
        final EditText etKeyword = ViewUtil.findView(getView(), R.id.et_keyword);
        ViewUtil.findView(getView(), R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming first means input made only of spaces counts as empty and is turned
                // away below.
                String orderSn = etKeyword.getText().toString().trim();
                if (StringUtil.isEmpty(orderSn)) {
                    ToastUtil.show(activity, "请输入订单号");
                    return;
                }
                // Dismissing before routing keeps the dialog from staying over the detail page
                // when the user comes back.
                dismiss();
                // The typed number is appended as is as the params_ordersn value, e.g. "123" gives
                // "OrderDetailActivity?params_ordersn=123".
                Router.openPage(activity, "OrderDetailActivity?params_ordersn=" + orderSn);
            }
        });
    }
}
