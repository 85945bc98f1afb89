/*
 * Centred dialog that asks the user to pick a refund reason. The constructor puts a
 * RefundReasonListView into rl_content of refund_dialog_common. It relays the list's pick to this
 * dialog's OnCallBack and then dismisses. startLoad must be called to fetch the reasons.
 */
package com.dorrodor.textile.user.view.refund;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrodor.textile.user.R;
import com.dorrodor.textile.user.model.refund.RefundReason;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.ui.dialog.DialogView;

/**
 * 售后原因
 */
public class RefundReasonDialog extends DialogView implements View.OnClickListener {
    /**
     * Created in code by the View constructor; the resId constructor leaves it null.
     */
    private RefundReasonListView listView;
    private OnCallBack onCallBack;

    /**
     * Receives the reason the user tapped in the list.
     */
    public interface OnCallBack {
        void onSure(RefundReason refundReason);
    }


    public void setOnCallBack(OnCallBack onCallBack) {
        this.onCallBack = onCallBack;
    }

    private RefundReasonDialog(final Context context, int theme, View view) {
        super(context, theme, view);
        ViewUtil.findView(view, R.id.iv_cancel).setOnClickListener(this);
        RelativeLayout content = ViewUtil.findView(view, R.id.rl_content);

        TextView titleTV = ViewUtil.findView(view, R.id.tv_title);
        titleTV.setText("请选择退换原因");

        listView = new RefundReasonListView(context);
        listView.setOnCallBack(new RefundReasonListView.OnCallBack() {
            @Override
            public void onSure(RefundReason refundReason) {
                // The dialog closes after a pick even when no callback is set.
                if (onCallBack != null){
                    onCallBack.onSure(refundReason);
                }
                dismiss();
            }
        });
        content.addView(listView);
    }


    public static RefundReasonDialog BuildDialog(Context mContext) {
        View view = View.inflate(mContext, R.layout.refund_dialog_common, null);
        // The theme comes from this module's R, while the animation style comes from the common
        // module's R.
        RefundReasonDialog dialog = new RefundReasonDialog(mContext, R.style.DialogThemeDefalut, view);
        dialog.setAnimation(com.jalrator.textile.common.R.style.AlphaAnim);
        dialog.setGravity(Gravity.CENTER);
        return dialog;
    }


    private RefundReasonDialog(Context context, int theme, int resId) {
        super(context, theme, resId);
    }

    @Override
    public void onClick(View v) {
        // Closes only for iv_cancel; clicks from any other id are ignored.
        if (v.getId() == R.id.iv_cancel) {
            dismiss();
        }
    }

    public void startLoad(){
        // Starts the list's request; nothing is shown until this is called.
        listView.startLoad();
    }

    public void setSelectedData(RefundReason rs){

    }
}
