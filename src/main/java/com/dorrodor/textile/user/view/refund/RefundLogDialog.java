/*
 * Dialog that wraps a RefundLogListView from dialog_refund_log and loads one refund's log into it.
 * BuildDialog inflates the layout and builds the dialog centred with a fade animation. startLoad
 * passes the refund number to the list before starting its request.
 */
package com.dorrodor.textile.user.view.refund;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.dorrodor.textile.user.R;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.ui.dialog.DialogView;

/**
 * 退款日志
 */
public class RefundLogDialog extends DialogView {
    /**
     * Set only by the View constructor; the resId constructor leaves it null.
     */
    RefundLogListView logListView;

    private RefundLogDialog(Context context, int theme, View view) {
        super(context, theme, view);
        logListView = ((RefundLogListView) ViewUtil.findView(view, R.id.data_view));
        ImageView iv_close = ViewUtil.findView(view, R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }


    /**
     * Uses the common module's theme and fade animation and centres the dialog on screen.
     */
    public static RefundLogDialog BuildDialog(Context mContext) {
        View view = View.inflate(mContext, R.layout.dialog_refund_log, null);
        RefundLogDialog refundReasonDialog = new RefundLogDialog(mContext, com.jalrator.textile.common.R.style.DialogThemeDefalut, view);
        refundReasonDialog.setAnimation(com.jalrator.textile.common.R.style.AlphaAnim);
        refundReasonDialog.setGravity(Gravity.CENTER);
        return refundReasonDialog;
    }

    private RefundLogDialog(Context context, int theme, int resId) {
        super(context, theme, resId);
    }

    /**
     * The number is set first because the list reads it when it builds its refresh request.
     */
    public void startLoad(String refundSn) {
        logListView.setRefundSN(refundSn);
        logListView.startLoad();
    }
}
