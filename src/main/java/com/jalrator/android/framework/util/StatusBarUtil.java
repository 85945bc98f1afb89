package com.jalrator.android.framework.util;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

/** Status bar colour, icon mode and room for a full-screen page's top views. */
public final class StatusBarUtil {

    private StatusBarUtil() {
    }

    private static int getStatusBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }

    /** Colours the status bar and sets dark (light=true) or light icons. */
    public static void setStatusBar(Activity activity, boolean light, int color) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(color);
        setLightMode(activity, light);
    }

    /** Dark status bar icons for a light background when light is true. */
    public static void setLightMode(Activity activity, boolean light) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        flags = light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
    }

    public static void setLightStatusBar(Activity activity, boolean light) {
        setLightMode(activity, light);
    }

    public static void setStatusBarMode(Activity activity, boolean light) {
        setLightMode(activity, light);
    }

    /** Gives the spacer view the status bar's height. */
    public static void setOffsetView(Activity activity, View offsetView) {
        if (offsetView == null) {
            return;
        }
        ViewGroup.LayoutParams lp = offsetView.getLayoutParams();
        if (lp != null) {
            lp.height = getStatusBarHeight(activity);
            offsetView.setLayoutParams(lp);
        }
    }

    /** Pads the view's top by the status bar's height (once). */
    public static void setPaddingForStatusBar(Activity activity, View view) {
        if (view == null) {
            return;
        }
        int h = getStatusBarHeight(activity);
        if (view.getPaddingTop() < h) {
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + h, view.getPaddingRight(), view.getPaddingBottom());
        }
    }
}
