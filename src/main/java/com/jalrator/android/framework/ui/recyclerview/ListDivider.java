/*
 * Reserves a gap before and after each row in getItemOffsets and paints that space in onDraw.
 * Every row except the last gets a gap after it; the first row gets one before it only when
 * showFirstDivider is set, and the last gets one after it only when showLastDivider is set. onDraw
 * reads the reserved sizes back from the layout manager, which counts the offsets of every
 * decoration on the list, rather than using size.
 */
package com.jalrator.android.framework.ui.recyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Gap of a given size and colour between the rows of a linear list (orientation as
 * LinearLayoutManager: 1 vertical, 0 horizontal). A colour of 0 leaves the gap empty. By default
 * there is no gap before the first row or after the last one.
 */
public class ListDivider extends RecyclerView.ItemDecoration {
  /**
   * Compared with LinearLayoutManager.VERTICAL; any other value is treated as horizontal.
   */
  private final int orientation;
  /**
   * Gap in pixels.
   */
  private final int size;
  private final Paint paint = new Paint();
  private boolean showFirstDivider;
  private boolean showLastDivider;

  /** A one-pixel line. */
  public ListDivider(Context context, int orientation, int color) {
    this(context, orientation, 1, color);
  }

  public ListDivider(Context context, int orientation, int size, int color) {
    this.orientation = orientation;
    this.size = size;
    // A colour of 0 makes onDraw return early, but getItemOffsets still reserves the gap.
    paint.setColor(color);
  }

  public void setShowFirstDivider(boolean showFirstDivider) {
    this.showFirstDivider = showFirstDivider;
  }

  public void setShowLastDivider(boolean showLastDivider) {
    this.showLastDivider = showLastDivider;
  }

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    int position = parent.getChildAdapterPosition(view);
    // Only position 0 can get a leading gap.
    int before = position == 0 && showFirstDivider ? size : 0;
    // With 3 items, positions 0 and 1 get a trailing gap, and position 2 gets one only when
    // showLastDivider is set.
    int after = position < state.getItemCount() - 1 || showLastDivider ? size : 0;
    if (orientation == LinearLayoutManager.VERTICAL) {
      // Gaps go above and below the row in vertical lists, and left and right in horizontal ones.
      outRect.set(0, before, 0, after);
    } else {
      outRect.set(before, 0, after, 0);
    }
  }

  @Override
  public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
    RecyclerView.LayoutManager manager = parent.getLayoutManager();
    if (paint.getColor() == 0 || manager == null) {
      return;
    }
    for (int i = 0; i < parent.getChildCount(); i++) {
      View child = parent.getChildAt(i);
      if (orientation == LinearLayoutManager.VERTICAL) {
        // Fills the band from the child's top up by its top decoration height, then the band below
        // its bottom.
        canvas.drawRect(child.getLeft(), child.getTop() - manager.getTopDecorationHeight(child), child.getRight(), child.getTop(), paint);
        canvas.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + manager.getBottomDecorationHeight(child), paint);
      } else {
        canvas.drawRect(child.getLeft() - manager.getLeftDecorationWidth(child), child.getTop(), child.getLeft(), child.getBottom(), paint);
        canvas.drawRect(child.getRight(), child.getTop(), child.getRight() + manager.getRightDecorationWidth(child), child.getBottom(), paint);
      }
    }
  }
}
