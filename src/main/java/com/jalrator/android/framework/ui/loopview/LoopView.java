/*
 * Draws the items' names in a column centred on the selected index, shifted by the current finger
 * drag, and lets a drag pick a neighbouring item. Touch moves add to dragOffset and redraw. On
 * release the offset is rounded to whole rows, the new index is clamped to the list, the offset is
 * cleared, and the listener is told only if the index changed. setArrayList resets the selection
 * to 0, and setInitPosition clamps its argument into range.
 */
package com.jalrator.android.framework.ui.loopview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** A wheel picker: drag the names up or down; the one in the middle is selected. */
public class LoopView extends View {

    /**
     * Rows the view asks for in height: onMeasure requests itemHeight * 5.
     */
    private static final int VISIBLE_ITEMS = 5;

    private final List<LoopData> items = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    private final float itemHeight;
    private LoopListener listener;
    private int selected;
    /**
     * Pixels the column is shifted by the drag in progress, positive downward; it is zero outside
     * a drag.
     */
    private float dragOffset;
    /**
     * Y of the previous touch event, so each move adds only the change since then.
     */
    private float lastY;

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        itemHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
        linePaint.setColor(Color.LTGRAY);
    }

    /** New items; the selection goes back to the first. */
    public void setArrayList(List<? extends LoopData> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        selected = 0;
        dragOffset = 0;
        invalidate();
    }

    public void setInitPosition(int position) {
        // With an empty list size - 1 is -1, so min gives -1 and max lifts it to 0.
        selected = Math.max(0, Math.min(position, items.size() - 1));
        invalidate();
    }

    public void setListener(LoopListener listener) {
        this.listener = listener;
    }

    public int getSelectedItem() {
        return selected;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int h = resolveSize((int) (itemHeight * VISIBLE_ITEMS), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        for (int i = 0; i < items.size(); i++) {
            // Row i sits (i - selected) rows from the centre; e.g. selected 2, i 4, itemHeight 40
            // gives centerY + 80 + dragOffset.
            float y = centerY + (i - selected) * itemHeight + dragOffset;
            // Rows lying more than one row beyond the view's edges are skipped.
            if (y < -itemHeight || y > getHeight() + itemHeight) {
                continue;
            }
            // The row within half a row of the centre is drawn black, so during a drag the
            // highlight follows whichever row passes the middle.
            boolean middle = Math.abs(y - centerY) < itemHeight / 2;
            paint.setColor(middle ? Color.BLACK : Color.GRAY);
            String name = items.get(i).getName();
            // Moving the baseline by half of descent + ascent centres the text vertically on y.
            canvas.drawText(name == null ? "" : name, getWidth() / 2f, y - (paint.descent() + paint.ascent()) / 2, paint);
        }
        // These two lines frame the middle slot.
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, linePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                // Keeps parent scroll containers from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                dragOffset += event.getY() - lastY;
                lastY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Dragging down 90 px with itemHeight 40 gives round(2.25) = 2, so index 5 becomes
                // 3; the result is clamped to the ends, and an empty list yields 0.
                int target = Math.max(0, Math.min(items.size() - 1, selected - Math.round(dragOffset / itemHeight)));
                dragOffset = 0;
                boolean changed = target != selected;
                selected = target;
                invalidate();
                // A release that lands on the same item does not call the listener.
                if (changed && listener != null) {
                    listener.onItemSelect(selected);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
