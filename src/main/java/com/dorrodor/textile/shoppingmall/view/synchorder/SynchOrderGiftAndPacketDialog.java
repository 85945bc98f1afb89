/*
 * A bottom dialog that lets the user pick items from a list view loaded by type, and returns the
 * selection through a callback. BuildDialog passes the type to the list, starts its load straight
 * away and sets the title: type 5 gets the gift title and every other value gets the packaging
 * title. The sure button refuses an empty selection with a toast that matches the type; otherwise
 * it hands the selected maps to the callback and closes.
 */
package com.dorrodor.textile.shoppingmall.view.synchorder;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.dorrodor.textile.shoppingmall.R;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.ui.dialog.DialogView;

import java.util.ArrayList;
import java.util.Map;

public class SynchOrderGiftAndPacketDialog extends DialogView implements View.OnClickListener {
    GiftAndPacketListView rcvContent;
    TextView tvTitle;
    private OnGiftAndPacketSelectCallBack mOnGiftAndPacketSelectCallBack;
    private int type;


    public SynchOrderGiftAndPacketDialog(Context context, int themeResId, View view) {
        super(context, themeResId, view);
        ViewUtil.findView(view, R.id.iv_close).setOnClickListener(this);
        ViewUtil.findView(view, R.id.tv_sure).setOnClickListener(this);
        tvTitle = (TextView) ViewUtil.findView(view, R.id.tv_title);
        rcvContent = (GiftAndPacketListView) ViewUtil.findView(view, R.id.rcv_content);

    }

    /**
     * type is stored on the dialog as well as on the list because onClick needs it again to pick
     * the empty-selection message.
     */
    public static SynchOrderGiftAndPacketDialog BuildDialog(Context context, int type, OnGiftAndPacketSelectCallBack mOnGiftAndPacketSelectCallBack) {
        View view = View.inflate(context, R.layout.synch_order_gif_and_packet_dialog, null);
        SynchOrderGiftAndPacketDialog dialog = new SynchOrderGiftAndPacketDialog(context, R.style.DialogThemeDefalut, view);
        dialog.setAnimation(R.style.AlphaAnim);
        dialog.setGravity(Gravity.BOTTOM);
        dialog.type=type;
        dialog.rcvContent.setData(type);
        dialog.rcvContent.startLoad();
        if (type==5){
            dialog.tvTitle.setText("选择赠品");
        }else {
            dialog.tvTitle.setText("选择包装");
        }
        dialog.mOnGiftAndPacketSelectCallBack = mOnGiftAndPacketSelectCallBack;
        return dialog;
    }


    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.tv_sure) {
            ArrayList<Map<String, Object>> selectGoods = rcvContent.getSelectGoods();
            // An empty selection shows a toast and returns without dismissing, so the dialog stays
            // open for another attempt.
            if (ListUtil.isEmpty(selectGoods)) {
                if (type==5){
                    ToastUtil.show(context, "请选择赠品！");
                }else {
                    ToastUtil.show(context, "请选择包装！");
                }
                return;
            }
            if (mOnGiftAndPacketSelectCallBack != null) {
                mOnGiftAndPacketSelectCallBack.onGiftAndPacketSelect(selectGoods);
            }
            dismiss();
        } else if (viewId == R.id.iv_close) {
            dismiss();
        }
    }

    /**
     * Each selected entry is a map of field names to values, taken as returned by the list view's
     * getSelectGoods.
     */
    public interface OnGiftAndPacketSelectCallBack {
        void onGiftAndPacketSelect(ArrayList<Map<String, Object>> selectGoods);
    }
}
