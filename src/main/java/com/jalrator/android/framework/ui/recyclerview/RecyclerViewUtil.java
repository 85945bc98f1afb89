package com.jalrator.android.framework.ui.recyclerview;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Layout manager and divider set-ups for lists.
 */
public final class RecyclerViewUtil {
  private RecyclerViewUtil() {
  }

  public static void setGridLayout(RecyclerView recyclerView, int spanCount) {
    recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), spanCount));
  }

  /** Orientation as LinearLayoutManager: 1 vertical, 0 horizontal. */
  public static void setLinearLayoutManager(RecyclerView recyclerView, int orientation) {
    recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), orientation, false));
  }

  public static void setupLinear(RecyclerView recyclerView, int orientation, RecyclerView.ItemDecoration decoration) {
    setLinearLayoutManager(recyclerView, orientation);
    recyclerView.addItemDecoration(decoration);
  }

  /** A vertical list with a one-pixel line of the given colour between rows. */
  public static void setupWithDivider(RecyclerView recyclerView, int color) {
    setupLinear(recyclerView, LinearLayoutManager.VERTICAL, new ListDivider(recyclerView.getContext(), LinearLayoutManager.VERTICAL, color));
  }

  /** The span count is applied to a grid layout manager. */
  public static void setupGrid(RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager, int spanCount, RecyclerView.ItemDecoration decoration) {
    if (layoutManager instanceof GridLayoutManager) {
      ((GridLayoutManager) layoutManager).setSpanCount(spanCount);
    }
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.addItemDecoration(decoration);
  }
}
