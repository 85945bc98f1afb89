/*
 * Puts a RefundExpressListView in a centered dialog so the user can pick an express company. The
 * list's pick is forwarded to the caller's OnCallBack, then the dialog dismisses. The cancel icon
 * dismisses it with no callback. The dialog is made with BuildeDialog, filled by startLoad and
 * connected through setOnCallBack.
 */
package com.dorrodor.textile.user.view.refund;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrodor.textile.user.R;
import com.dorrodor.textile.user.model.refund.RefundExpress;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.ui.dialog.DialogView;

public class RefundExpressDialog extends DialogView implements View.OnClickListener {
    /**
     * May be null. The forwarding listener checks it before each call.
     */
    private OnCallBack onCallBack;
    private RefundExpressListView listView;

    private RefundExpressDialog(Context context, int style, View v) {
        super(context, style, v);
        ViewUtil.findView(v, R.id.iv_cancel).setOnClickListener(this);
        RelativeLayout ll_content = (RelativeLayout) ViewUtil.findView(v, R.id.rl_content);
        TextView tv_title = (TextView) ViewUtil.findView(v, R.id.tv_title);
        tv_title.setText("请选择快递公司名称");

        // The list is created in code and added into rl_content, so the layout only provides the
        // container.
        listView = new RefundExpressListView(context);
        listView.setOnCallBack(new RefundExpressListView.OnCallBack() {
            @Override
            public void onSure(RefundExpress data) {
                if (onCallBack != null) {
                    onCallBack.onSure(data);
                }
                // The dialog is dismissed after every pick, whether a callback is set or not.
                dismiss();
            }
        });
        ll_content.addView(listView);

    }


    private RefundExpressDialog(Context context, int style, int layoutId) {
        super(context, style, layoutId);
    }


    /**
     * Inflates refund_dialog_common and passes it to the View-based constructor, which wires up
     * the cancel icon and the list. It then applies the AlphaAnim style and centers the dialog.
     */
    public static RefundExpressDialog BuildeDialog(Context context) {
        View root = View.inflate(context, R.layout.refund_dialog_common, null);
        RefundExpressDialog dialog = new RefundExpressDialog(context, R.style.DialogThemeDefalut, root);
        dialog.setAnimation(com.jalrator.textile.common.R.style.AlphaAnim);
        dialog.setGravity(Gravity.CENTER);
        return dialog;
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_cancel) {
            dismiss();
        }

    }

    public void setSelectedData(RefundExpress expressSelected){
    }

    public void startLoad() {
        // Delegates to the list, which requests the express list from RefundMiners.
        listView.startLoad();
    }

    public void setOnCallBack(OnCallBack onCallBack) {
        this.onCallBack = onCallBack;
    }

    public interface OnCallBack {
        void onSure(RefundExpress data);
    }
}
