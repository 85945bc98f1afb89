/*
 * Wraps an Android Dialog around one content view. Theme, gravity, height, animation and
 * outside-touch settings are collected in fields, and build applies them once, when it first
 * creates the Dialog. show builds and then displays the dialog only while the host activity is
 * alive; dismiss closes a showing dialog, and both swallow exceptions. Subclasses must call the
 * setters before the first show, because later setter calls no longer reach the window.
 */
package com.jalrator.textile.common.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.jalrator.android.framework.util.ContextUtil;

public abstract class DialogView {
    private int theme;
    private int gravity = Gravity.CENTER;
    private boolean canceledOnTouchOutside = true;
    protected Context context;
    private Dialog dialog;
    private View convertView;
    /**
     * -1 keeps the window's own height; any value from 0 upward replaces it in build.
     */
    private int height = -1;
    private int animationStyle;

    protected DialogView(Context context, int theme, int layout) {
        this.theme = theme;
        this.context = context;
        this.convertView = View.inflate(context, layout, null);
    }

    protected DialogView(Context context, int theme, View view) {
        this.theme = theme;
        this.context = context;
        this.convertView = view;
    }

    public void build() {
        // Runs only once: a second call, or a call after setBv supplied a dialog, leaves the
        // existing window as it is.
        if (dialog == null) {
            // Theme 0 means no theme resource, so the platform default dialog theme is used.
            if (theme == 0) {
                dialog = new Dialog(context);
            } else {
                dialog = new Dialog(context, theme);
            }
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            // requestFeature has to come before setContentView, which the platform requires for
            // window features.
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(convertView);
            Window window = dialog.getWindow();

            Display d = window.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
            WindowManager.LayoutParams lp = window.getAttributes(); // 获取对话框当前的参值
            // The width always matches the display width, whatever the theme says.
            lp.width = (d.getWidth()); // 宽度
            if (height > -1)
                lp.height = height; // 高度
            lp.gravity = gravity;
            if (animationStyle != 0) {
                window.setWindowAnimations(animationStyle);
            }
            window.setAttributes(lp);
        }
    }

    public void setCancelListener(final DialogInterface.OnCancelListener listener) {
        // Uses the dialog directly, so this must follow build or show; a null listener is ignored.
        if (null != listener) {
            dialog.setOnCancelListener(listener);
        }
    }

    public DialogView show() {
        try {
            build();
            Activity activity = ContextUtil.getActivity(context);
            // A missing or finishing activity skips showing, since its window may already be going
            // away; the dialog is still built.
            if (activity != null && !activity.isFinishing()) {
                dialog.show();
            }
        } catch (Throwable e) {
        }
        return this;
    }

    public void dismiss() {
        try {
            Activity activity = ContextUtil.getActivity(context);
            // Dismissing also runs while the activity is finishing, so the window is released.
            if (activity != null) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        } catch (Exception e) {
        }
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public View getView() {
        return convertView;
    }

    public Dialog getBv() {
        return dialog;
    }

    public void setBv(Dialog dialog) {
        this.dialog = dialog;
    }

    public void setAnimation(int res) {
        this.animationStyle = res;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
