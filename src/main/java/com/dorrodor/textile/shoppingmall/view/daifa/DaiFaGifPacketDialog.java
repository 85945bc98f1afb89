/*
 * Shows a bottom-anchored dialog for choosing gift or packaging goods from the
 * DaiFaGifPacketListView in its layout. The caller can preset or clear the selection, and
 * startLoad then picks the title and loads the matching kind. The confirm button hands the list's
 * selected goods to the OnCallBack and closes, cancel closes without a callback, and reset asks
 * the list to reset its data.
 */
package com.dorrodor.textile.shoppingmall.view.daifa;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.daifa.GiftAndPacketBean;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.ui.dialog.DialogView;

import java.util.ArrayList;

public class DaiFaGifPacketDialog extends DialogView implements View.OnClickListener {

    private OnCallBack onCallBack;
    private DaiFaGifPacketListView listView;
    private TextView tv_title;
    /**
     * Kind last passed to startLoad; it selects both the title and the list's data.
     */
    private boolean isGift;

    private DaiFaGifPacketDialog(Context context, int themeResId, int layoutId) {
        super(context, themeResId, layoutId);
    }

    public static DaiFaGifPacketDialog BuildeDialog(Context context){
        View view = View.inflate(context, R.layout.daifa_dialog_gift_packet, null);
        DaiFaGifPacketDialog dialog = new DaiFaGifPacketDialog(context, R.style.DialogThemeDefalut, view);

        dialog.setAnimation(com.jalrator.textile.common.R.style.AlphaAnim);
        dialog.setGravity(Gravity.BOTTOM);

        return dialog;
    }

    private DaiFaGifPacketDialog(Context context, int themeResId, View layout) {
        super(context, themeResId, layout);

        ViewUtil.findView(layout, R.id.tv_sure).setOnClickListener(this);
        ViewUtil.findView(layout, R.id.iv_cancel).setOnClickListener(this);
        ViewUtil.findView(layout, R.id.view_reset).setOnClickListener(this);
        tv_title = (TextView) ViewUtil.findView(layout, R.id.tv_title);

        // The list comes from the inflated layout and is not created here, so R.id.data_view must
        // hold a DaiFaGifPacketListView or the cast fails.
        listView = (DaiFaGifPacketListView) ViewUtil.findView(layout, R.id.data_view);
    }

    public void clearSelectedData(){
        // Clearing passes a new empty list rather than null.
        listView.setSelectedData(new ArrayList<>());
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.iv_cancel) {
            dismiss();
        } else if (i == R.id.view_reset) {
            listView.reSetData();
        } else if (i == R.id.tv_sure) {
            if (onCallBack != null) {
                onCallBack.onSure(listView.getSelectedData());
            }
            // Confirm always dismisses, with or without a registered callback.
            dismiss();
        }
    }

    public interface OnCallBack {
        void onSure(ArrayList<GiftAndPacketBean.Goods> datas);
    }

    public void setOnCallBack(OnCallBack onCallBack) {
        this.onCallBack = onCallBack;
    }

    public void setSelectedData(ArrayList<GiftAndPacketBean.Goods> datas){
        listView.setSelectedData(datas);
    }

    public void startLoad(boolean isGift) {
        this.isGift = isGift;
        // True shows the gift title, false the packaging title.
        tv_title.setText(isGift ? "赠品" : "包装");
        listView.starLoad(this.isGift);
    }
}
