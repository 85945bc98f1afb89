/*
 * Presents GoodsVideoDataView in a dialog that slides up from the bottom, with a cancel control
 * that closes it. On dismissal the data view's player is released through destroy. Callers load
 * content by passing a goods common id, which is stored before loading starts.
 */
package com.dorrodor.textile.shoppingmall.view.goods;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;

import com.dorrodor.textile.shoppingmall.R;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.ui.dialog.DialogView;

public class GoodsVideoDialog extends DialogView {
    private GoodsVideoDataView dataView;

    public GoodsVideoDialog(Context context) {
        super(context, R.style.DialogThemeDefalut, R.layout.dialog_goods_video);
        setAnimation(R.style.BottomToTopAnim);
        setGravity(Gravity.BOTTOM);
        dataView = ViewUtil.findView(getView(), R.id.data_view);
        ViewUtil.findView(getView(), R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        build();
        getBv().setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (dataView != null) {
                    dataView.destroy();
                }
            }
        });
    }

    /**
     * The id must be set before startLoad, because the data view reads it when it creates its data
     * request.
     */
    public void setGoodsCommonId(String common_id) {
        dataView.setCommon_id(common_id);
        dataView.startLoad();
    }

}
