/*
 * Centered dialog that lists an order's operation log. BuildDialog inflates the layout and sets
 * the theme, fade animation and gravity. startLoad(orderSn) then requests the log and, on success,
 * rebuilds the rows on the UI thread, each row showing a time and a message. The close icon
 * dismisses the dialog.
 */
package com.dorrodor.textile.shoppingmall.view.order.detail;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.order.OrderLog;
import com.dorrodor.textile.shoppingmall.service.OrderMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.ui.dialog.DialogView;

import java.util.ArrayList;

/**
 * 订单操作日志
 */
public class OrderLogDialog extends DialogView {
    private LinearLayout llLog;

    /**
     * Private, so the dialog is only made through BuildDialog.
     */
    private OrderLogDialog(Context context, int theme, View view) {
        super(context, theme, view);
        llLog = ViewUtil.findView(view, R.id.ll_log);
        ViewUtil.findView(view, R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public static OrderLogDialog BuildDialog(Context context) {
        View view = View.inflate(context, R.layout.dialog_order_log, null);
        OrderLogDialog dialog = new OrderLogDialog(context, R.style.DialogThemeDefalut, view);
        dialog.setAnimation(R.style.AlphaAnim);
        dialog.setGravity(Gravity.CENTER);
        return dialog;
    }

    public void startLoad(String orderSn) {
        // Every call sends a new request. When it returns, its rows replace whatever was shown
        // before.
        ZData.getMiner(OrderMiners.class).getOrderLogListPhp(orderSn, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                final ArrayList<OrderLog> logs = ((OrderMiners.OrderLogEntity) dataMiner.getData()).getResponseData();
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Cleared first so that a repeat load does not stack rows.
                        llLog.removeAllViews();
                        for (int i = 0, count = ListUtil.size(logs); i < count; i++) {
                            // One item_refund_log row per entry, with the log time and message set
                            // from the same index.
                            View item = View.inflate(context, R.layout.item_refund_log, null);
                            TextView tvTime = ViewUtil.findView(item, R.id.tv_time);
                            TextView tvName = ViewUtil.findView(item, R.id.tv_name);
                            tvTime.setText(logs.get(i).getLog_time());
                            tvName.setText(logs.get(i).getLog_msg());
                            llLog.addView(item);
                        }
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                // On a failed request the old rows stay as they are.
                return false;
            }
        }).start();
    }
}
