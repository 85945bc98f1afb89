/*
 * Converts dp to pixels using the display density from the context's resources, and reports the
 * display size in pixels. dp2px and dpToPx are aliases of dip2px, and dpToPxFloat is an alias of
 * dip2pxFloat.
 */
package com.jalrator.android.framework.util;

import android.content.Context;

public final class DensityUtil {

    private DensityUtil() {
    }

    public static float dip2pxFloat(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before truncating rounds positive values to the nearest pixel. For example, 3
        // dp at density 1.5 is 4.5 px, which gives 5.
        return (int) (dip2pxFloat(context, dp) + 0.5f);
    }

    public static int dp2px(Context context, float dp) {
        return dip2px(context, dp);
    }

    public static int dpToPx(Context context, float dp) {
        return dip2px(context, dp);
    }

    public static float dpToPxFloat(Context context, float dp) {
        return dip2pxFloat(context, dp);
    }

    public static int getScreenWidth(Context context) {
        // These are the current display metrics, so the value follows the orientation.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
