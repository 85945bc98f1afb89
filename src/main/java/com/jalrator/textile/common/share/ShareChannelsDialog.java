/*
 * Shows a dialog anchored to the bottom of the screen with two equal-width labels, one for each
 * share channel, and passes the tapped channel's constant to the callback. create builds the row
 * and the dialog together. setCallback can be called at any time before a tap.
 */
package com.jalrator.textile.common.share;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrator.textile.common.R;
import com.jalrator.textile.common.ui.dialog.DialogView;

/**
 * Asks where to share: WeChat friends (1) or WeChat Moments (2).
 */
public class ShareChannelsDialog extends DialogView {
    /**
     * These values reach OnCallBack.share, and each label carries one of them.
     */
    public static final int WECHAT_FRIENDS = 1;
    public static final int WECHAT_MOMENTS = 2;

    private OnCallBack callback;

    public interface OnCallBack {
        void share(int shareType);
    }

    private ShareChannelsDialog(Context context, LinearLayout view) {
        super(context, R.style.DialogThemeDefalut, view);
        addChannel(view, "微信好友", WECHAT_FRIENDS);
        addChannel(view, "朋友圈", WECHAT_MOMENTS);
    }

    /**
     * The LinearLayout keeps its default horizontal orientation, so the labels added in the
     * constructor sit side by side in one row.
     */
    public static ShareChannelsDialog create(Context context) {
        LinearLayout view = new LinearLayout(context);
        view.setBackgroundResource(R.color.common_bg);
        ShareChannelsDialog dialog = new ShareChannelsDialog(context, view);
        dialog.setGravity(Gravity.BOTTOM);
        return dialog;
    }

    public void setCallback(OnCallBack callback) {
        this.callback = callback;
    }

    private void addChannel(LinearLayout parent, String name, final int shareType) {
        TextView channel = new TextView(parent.getContext());
        channel.setText(name);
        channel.setGravity(Gravity.CENTER);
        // The padding is in raw pixels, 48 above and 48 below, so the height of the tap area
        // changes with screen density.
        channel.setPadding(0, 48, 0, 48);
        channel.setTextColor(parent.getResources().getColor(R.color.common_text));
        channel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every tap closes the dialog first. With no callback set, a tap only closes it.
                dismiss();
                if (callback != null) {
                    callback.share(shareType);
                }
            }
        });
        // Width 0 with weight 1 splits the row evenly, so each of the two labels gets half of it.
        parent.addView(channel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
    }
}
