/*
 * Presents a centered dialog in which the user picks a courier company from a
 * DaifaExpressListView. BuildeDialog inflates the shared refund dialog layout, and the private
 * constructor wires the cancel button, sets the title and places a newly created list into the
 * content area. Choosing an item passes it to the caller's OnCallBack and closes the dialog;
 * startLoad fills the list for a given area.
 */
package com.dorrodor.textile.shoppingmall.view.daifa;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrodor.textile.shoppingmall.model.daifa.ErpListItemBean;
import com.dorrodor.textile.user.R;
import com.dorrodor.textile.user.model.refund.RefundExpress;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.ui.dialog.DialogView;

public class DaiFaExpressDialog extends DialogView implements View.OnClickListener {

    private DaifaExpressListView listView;
    private String areaId;
    private OnCallBack onCallBack;

    private DaiFaExpressDialog(Context context, int themeResId, int layoutId) {
        super(context, themeResId, layoutId);
    }

    public static DaiFaExpressDialog BuildeDialog(Context context){
        View view = View.inflate(context, R.layout.refund_dialog_common, null);
        DaiFaExpressDialog dialog = new DaiFaExpressDialog(context, R.style.DialogThemeDefalut, view);
        dialog.setAnimation(com.jalrator.textile.common.R.style.AlphaAnim);
        dialog.setGravity(Gravity.CENTER);

        return dialog;
    }

    /**
     * BuildeDialog reaches this constructor with the inflated layout, which it searches for the
     * cancel button, content area and title.
     */
    private DaiFaExpressDialog(Context context, int themeResId, View layout) {
        super(context, themeResId, layout);

        ViewUtil.findView(layout, R.id.iv_cancel).setOnClickListener(this);
        RelativeLayout rlContent = (RelativeLayout) ViewUtil.findView(layout, R.id.rl_content);
        TextView tvTitle = (TextView) ViewUtil.findView(layout, R.id.tv_title);

        tvTitle.setText("请选择快递公司名称");
        listView = new DaifaExpressListView(context);

        listView.setOnCallBack(new DaifaExpressListView.OnCallBack() {

            @Override
            public void onSure(ErpListItemBean item) {
                // The dialog closes after a pick even when no callback is registered.
                if(onCallBack != null){
                    onCallBack.onSure(item);
                }
                dismiss();
            }
        });
        rlContent.addView(listView);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // Cancel closes the dialog without calling back.
        if (i == R.id.iv_cancel) {
            dismiss();
        }
    }

    public interface OnCallBack{
        void onSure(ErpListItemBean item);
    }

    public void setSelectedData(RefundExpress express){
    }


    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public void setOnCallBack(OnCallBack onCallBack) {
        this.onCallBack = onCallBack;
    }

    /**
     * The area id goes to the list before loading starts, so the list already holds it when the
     * load begins.
     */
    public void startLoad(String areaId) {
        Log.d("areaId", areaId);
        listView.setArea_id(areaId);
        listView.startLoad();
    }
}
