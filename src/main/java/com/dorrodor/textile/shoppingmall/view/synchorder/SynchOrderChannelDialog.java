/*
 * Shows a bottom dialog titled "选择渠道" around a SynchOrderChannelListView that loads channels of a
 * given type. buildDialog sets the type before starting the load, because the list's request reads
 * it. Tapping a channel hands it to the registered callback, if there is one, and then closes the
 * dialog.
 */
package com.dorrodor.textile.shoppingmall.view.synchorder;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.synchorder.SynchOrderChannelItemModel;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.ui.dialog.DialogView;

/**
 * 选择渠道弹窗
 */
public class SynchOrderChannelDialog extends DialogView implements View.OnClickListener {
    private OnCallBack onCallBack;
    private SynchOrderChannelListView listView;

    private SynchOrderChannelDialog(Context context, int theme, int layoutId) {
        super(context, theme, layoutId);
    }

    /**
     * Only the View constructor sets listView, so the type must be set here before startLoad for
     * the request to use it.
     */
    public static SynchOrderChannelDialog buildDialog(Context context, int type) {
        View view = View.inflate(context, R.layout.synch_order_channel_dialog, null);
        SynchOrderChannelDialog dialog = new SynchOrderChannelDialog(context, R.style.DialogThemeDefalut, view);
        dialog.setAnimation(R.style.AlphaAnim);
        dialog.setGravity(Gravity.BOTTOM);
        dialog.listView.setType(type);
        dialog.listView.startLoad();
        return dialog;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_close) {
            dismiss();
        }
    }

    /**
     * Returns this so it can be chained after buildDialog; the field is read when a channel is
     * tapped, so setting it after loading starts still works.
     */
    public SynchOrderChannelDialog setOnCallBack(OnCallBack onCallBack) {
        this.onCallBack = onCallBack;
        return this;
    }

    private SynchOrderChannelDialog(Context context, int theme, View contentView) {
        super(context, theme, contentView);
        ViewUtil.findView(contentView, R.id.iv_close).setOnClickListener(this);
        ((TextView) ViewUtil.findView(contentView, R.id.tv_title)).setText("选择渠道");
        listView = ViewUtil.findView(contentView, R.id.channel_list);
        // Forwards the tapped channel, then dismisses whether or not a callback is set.
        listView.setOnCallBack(new SynchOrderChannelListView.OnCallBack() {
            @Override
            public void onSure(SynchOrderChannelItemModel channelItemModel) {
                if (onCallBack != null) {
                    onCallBack.onSure(channelItemModel);
                }
                dismiss();
            }
        });
    }

    public interface OnCallBack {
        void onSure(SynchOrderChannelItemModel channelItemModel);
    }
}
