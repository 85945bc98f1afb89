/*
 * Builds a small dialog pinned to the top of the screen that shows one line of permission-usage
 * text; callers get it from create and then set the message.
 */
package com.jalrator.textile.common.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.jalrator.textile.common.R;

/**
 * 权限使用备注dialog
 */
public class ZPermissionMemoDialog extends DialogView {
    ZPermissionMemoDialog(Context context, int theme, int layoutId) {
        super(context, theme, layoutId);
    }

    /**
     * Uses the transparent theme and the fade animation, and lets a tap outside the dialog cancel
     * it.
     */
    public static ZPermissionMemoDialog create(Context context) {
        ZPermissionMemoDialog dialog = new ZPermissionMemoDialog(context, R.style.DialogTransparentTheme, R.layout.dialog_permission_memo);
        dialog.setAnimation(R.style.CenterFadeAnim);
        dialog.setGravity(Gravity.TOP);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    public ZPermissionMemoDialog setMessage(String text) {
        TextView tv_text = (TextView) getView().findViewById(R.id.tv_text);
        tv_text.setText(text);
        return this;
    }
}
