/*
 * Draws one mark per page in a centred row: the current mark is opaque white and the rest are
 * half-transparent white. Subclasses change the shape through markWidth and drawMark. rowWidth,
 * onMeasure and onDraw all step through the marks with markWidth, so the row stays centred
 * whatever the mark widths. Mark size and gap are both 6 dp.
 */
package com.jalrator.android.framework.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** A row of page marks, the current one highlighted; this one draws dots. */
public class Indicator extends View {

    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * This is the diameter of a dot, and subclasses also use it as the mark height.
     */
    protected final float size;
    protected final float gap;
    private int count;
    private int position;

    public Indicator(Context context) {
        this(context, null);
    }

    public Indicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        size = 6 * density;
        gap = 6 * density;
    }

    public void setCount(int count) {
        this.count = count;
        requestLayout();
        invalidate();
    }

    public void setPosition(int position) {
        this.position = position;
        invalidate();
    }

    /** Width of one mark; the current one may be wider. */
    protected float markWidth(boolean current) {
        return size;
    }

    protected void drawMark(Canvas canvas, float left, float top, boolean current) {
        canvas.drawCircle(left + size / 2, top + size / 2, size / 2, paint);
    }

    private float rowWidth() {
        float w = 0;
        for (int i = 0; i < count; i++) {
            // This is the sum of the mark widths with one gap between neighbours. For example, 3
            // dots of 12 px with 12 px gaps give 3 * 12 + 2 * 12 = 60.
            w += markWidth(i == position) + (i > 0 ? gap : 0);
        }
        return w;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The row width is rounded up so the last mark is not clipped by integer truncation.
        int w = resolveSize((int) Math.ceil(rowWidth()) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int h = resolveSize((int) Math.ceil(size) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Zero or one page draws nothing, although onMeasure still reserves room for a single
        // mark.
        if (count <= 1) {
            return;
        }
        // Centres the row horizontally, and centres the mark height vertically on the next line.
        float left = (getWidth() - rowWidth()) / 2;
        float top = (getHeight() - size) / 2;
        for (int i = 0; i < count; i++) {
            boolean current = i == position;
            // 0x80ffffff is white at about half alpha.
            paint.setColor(current ? Color.WHITE : 0x80ffffff);
            drawMark(canvas, left, top, current);
            left += markWidth(current) + gap;
        }
    }
}
