/*
 * setAdapter, setGridGravity and setLineWidth each rebuild every row and cell from the adapter at
 * once, while the line colour, vertical-line flag and margins only repaint, because dispatchDraw
 * reads them on each frame. build nests one horizontal LinearLayout per row inside this vertical
 * one, and dispatchDraw walks those rows to paint the gaps the cell margins leave. Setting the
 * click listener does not rebuild, because each cell looks the listener up when tapped.
 */
package com.jalrator.textile.common.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * A grid that lays out all its cells at once (no scrolling, no recycling): rows of
 * {@link Adapter#getMaxColumn()} equal-width cells. Cells and rows are lineWidth apart; with
 * drawVerticalLine the gaps between cells are drawn in the line colour.
 */
public class SimpleGridView extends LinearLayout {
    private Adapter adapter;
    private OnItemClickListener onItemClickListener;
    private int gridGravity = Gravity.START;
    /**
     * Gap in pixels between cells and between rows, and also the thickness of the drawn vertical
     * lines.
     */
    private int lineWidth;
    private int verticalLineMargins;
    private boolean drawVerticalLine;
    private final Paint linePaint = new Paint();

    /**
     * Supplies the cells; getView is called once per position on every rebuild, so cells are made
     * anew rather than reused.
     */
    public abstract static class Adapter {
        public abstract int getCount();

        public abstract int getMaxColumn();

        public abstract View getView(Context context, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public SimpleGridView(Context context) {
        this(context, null);
    }

    public SimpleGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setWillNotDraw(false);
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        build();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    /**
     * Where a row with fewer cells than columns puts them (e.g. Gravity.CENTER).
     */
    public void setGridGravity(int gravity) {
        gridGravity = gravity;
        build();
    }

    public void setLineWidth(int px) {
        lineWidth = px;
        build();
    }

    public void setLineColorResId(int colorResId) {
        setLineColor(getResources().getColor(colorResId));
    }

    public void setLineColor(int color) {
        linePaint.setColor(color);
        invalidate();
    }

    public void setDrawVerticalLine(boolean draw) {
        drawVerticalLine = draw;
        invalidate();
    }

    /**
     * Space left free above and below each vertical line.
     */
    public void setVerticalLineMargins(int px) {
        verticalLineMargins = px;
        invalidate();
    }

    /**
     * Throws away all rows and makes new ones: with 7 items and 3 columns it adds rows of 3, 3 and
     * 1 cells, the second and third rows with a top margin of lineWidth.
     */
    private void build() {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        // At least one column, so a zero or negative column count cannot divide by zero in i %
        // columns.
        int columns = Math.max(1, adapter.getMaxColumn());
        LinearLayout row = null;
        for (int i = 0; i < adapter.getCount(); i++) {
            if (i % columns == 0) {
                row = new LinearLayout(getContext());
                // A weight sum equal to columns makes each weight-1 cell take a 1/columns share
                // even in a short last row, and the space left over is placed by gridGravity.
                row.setWeightSum(columns);
                row.setGravity(gridGravity);
                LayoutParams rowParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                rowParams.topMargin = i == 0 ? 0 : lineWidth;
                addView(row, rowParams);
            }
            final int position = i;
            View cell = adapter.getView(getContext(), position);
            cell.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at tap time, so it may be set before or after the
                    // adapter.
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(v, position);
                    }
                }
            });
            LayoutParams cellParams = new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
            // Only cells after the first in a row get the left gap, so each row starts flush with
            // the grid's edge.
            cellParams.leftMargin = i % columns == 0 ? 0 : lineWidth;
            row.addView(cell, cellParams);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children draw first, so the lines lie on top of the cells.
        super.dispatchDraw(canvas);
        if (!drawVerticalLine) {
            return;
        }
        // At least 1 px, so with lineWidth 0 a line still shows, drawn over the last pixel column
        // of the previous cell.
        int width = Math.max(1, lineWidth);
        for (int r = 0; r < getChildCount(); r++) {
            ViewGroup row = (ViewGroup) getChildAt(r);
            for (int c = 1; c < row.getChildCount(); c++) {
                // Example: with lineWidth 4, a cell at left 104 in a row at left 0 gives the strip
                // from 100 to 104, exactly the gap before that cell; the first cell has no gap and
                // is skipped because c starts at 1.
                int left = row.getLeft() + row.getChildAt(c).getLeft() - width;
                canvas.drawRect(left, row.getTop() + verticalLineMargins, left + width, row.getBottom() - verticalLineMargins, linePaint);
            }
        }
    }
}
