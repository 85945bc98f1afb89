package com.jalrator.android.framework.ui.recyclerview.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even spacing in a grid: horizontalSpace between columns, verticalSpace between rows and
 * edgeSpace around the outside.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
  private final int horizontalSpace;
  private final int verticalSpace;
  private final int edgeSpace;

  public SpacesItemDecoration(int horizontalSpace, int verticalSpace, int edgeSpace) {
    this.horizontalSpace = horizontalSpace;
    this.verticalSpace = verticalSpace;
    this.edgeSpace = edgeSpace;
  }

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    int position = parent.getChildAdapterPosition(view);
    int spanCount = 1;
    int column = 0;
    if (parent.getLayoutManager() instanceof GridLayoutManager) {
      spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
      column = ((GridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
    }
    // Each column gives up the same width in total, so the cells stay equal.
    int width = 2 * edgeSpace + (spanCount - 1) * horizontalSpace;
    outRect.left = edgeSpace + column * horizontalSpace - column * width / spanCount;
    outRect.right = width / spanCount - outRect.left;
    outRect.top = position < spanCount ? edgeSpace : verticalSpace;
    outRect.bottom = position / spanCount == (state.getItemCount() - 1) / spanCount ? edgeSpace : 0;
  }
}
