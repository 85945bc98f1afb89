/*
 * Builds rounded-rectangle and oval GradientDrawable backgrounds with a fill color, a stroke or
 * both. Radii and border widths are used as the caller passes them, in pixels.
 */
package com.jalrator.textile.common.tools;

import android.graphics.drawable.GradientDrawable;

public class ColorPhraseUtil {


    public static GradientDrawable createSolidDrawable(int radius, int color) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(color);
        gradientDrawable.setCornerRadius(radius);
        return gradientDrawable;
    }

    /**
     * No fill color is set, so the inside stays unfilled and only the border is drawn.
     */
    public static GradientDrawable createStrokeDrawable(int radius, int color, int borderWidth) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setStroke(borderWidth, color);
        gradientDrawable.setCornerRadius(radius);
        return gradientDrawable;
    }

    public static GradientDrawable createStrokeSolidDrawable(int radius, int strokeColor, int borderWidth, int color) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setStroke(borderWidth, strokeColor);
        gradientDrawable.setColor(color);
        gradientDrawable.setCornerRadius(radius);
        return gradientDrawable;
    }

    /**
     * No corner radius is set because the oval takes its curve from the view's bounds.
     */
    public static GradientDrawable createOvalStrokeDrawable(int color, int borderWidth) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.OVAL);
        gradientDrawable.setStroke(borderWidth, color);
        return gradientDrawable;
    }
}
