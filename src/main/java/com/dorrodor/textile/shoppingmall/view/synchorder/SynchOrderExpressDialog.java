/*
 * Shows a bottom dialog titled "选择快递" around a SynchOrderExpressListView. It stays empty until
 * startLoad passes the order and shipment filters to the list and triggers its load. Tapping an
 * express option hands it to the registered callback, if there is one, and then closes the dialog.
 */
package com.dorrodor.textile.shoppingmall.view.synchorder;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.synchorder.SynchOrderExpressItemModel;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.ui.dialog.DialogView;

/**
 * 选择快递弹窗
 */
public class SynchOrderExpressDialog extends DialogView implements View.OnClickListener {
    private OnCallBack onCallBack;
    private SynchOrderExpressListView listView;

    private SynchOrderExpressDialog(Context context, int theme, int layoutId) {
        super(context, theme, layoutId);
    }

    /**
     * Builds the dialog without loading anything; the caller must call startLoad with the filters.
     */
    public static SynchOrderExpressDialog buildDialog(Context context) {
        View view = View.inflate(context, R.layout.synch_order_express_dialog, null);
        SynchOrderExpressDialog dialog = new SynchOrderExpressDialog(context, R.style.DialogThemeDefalut, view);
        dialog.setAnimation(R.style.AlphaAnim);
        dialog.setGravity(Gravity.BOTTOM);
        return dialog;
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_close) {
            dismiss();
        }
    }

    /**
     * Read when an option is tapped, so it may be set before or after startLoad.
     */
    public void setOnCallBack(OnCallBack onCallBack) {
        this.onCallBack = onCallBack;
    }

    /**
     * 调用Load数据
     */
    public void startLoad(Long companyId, Long providerId, long shipStartTime, long shipEndTime, long itemId, String keyWords, int warehouseId, int pageSize, double actualWeight, Long expressCompanyId, int shipmentSubstatus) {
        // The filters are stored on the list before startLoad, because the list's request is built
        // from them at load time.
        listView.setData(companyId, providerId, shipStartTime, shipEndTime, itemId, keyWords, warehouseId, pageSize, actualWeight, expressCompanyId, shipmentSubstatus);
        listView.startLoad();
    }

    private SynchOrderExpressDialog(Context context, int theme, View contentView) {
        super(context, theme, contentView);
        ViewUtil.findView(contentView, R.id.iv_close).setOnClickListener(this);
        ((TextView) ViewUtil.findView(contentView, R.id.tv_title)).setText("选择快递");
        listView = ViewUtil.findView(contentView, R.id.express_list);
        // Forwards the tapped express option, then dismisses whether or not a callback is set.
        listView.setOnCallBack(new SynchOrderExpressListView.OnCallBack() {
            @Override
            public void onSure(SynchOrderExpressItemModel channelItemModel) {
                if (onCallBack != null) {
                    onCallBack.onSure(channelItemModel);
                }
                dismiss();
            }
        });
    }

    public interface OnCallBack {
        void onSure(SynchOrderExpressItemModel channelItemModel);
    }
}
