/*
 * Replaces the dots with bars. The current bar is three mark sizes long and the others are one and
 * a half. Each bar is a third of the mark size tall and centred in the mark's height.
 */
package com.jalrator.android.framework.ui.widget;

import android.content.Context;
import android.graphics.Canvas;

/** Marks as short bars; the current one is longer. */
public class RectIndicator extends Indicator {

    public RectIndicator(Context context) {
        super(context);
    }

    @Override
    protected float markWidth(boolean current) {
        return current ? size * 3 : size * 1.5f;
    }

    @Override
    protected void drawMark(Canvas canvas, float left, float top, boolean current) {
        // The bar runs from one third to two thirds of the mark size, so it is vertically centred.
        canvas.drawRect(left, top + size / 3, left + markWidth(current), top + size * 2 / 3, paint);
    }
}
