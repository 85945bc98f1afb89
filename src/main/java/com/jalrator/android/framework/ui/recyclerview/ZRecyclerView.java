package com.jalrator.android.framework.ui.recyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView that starts as a vertical list, so a list shows its rows even when the caller only
 * sets an adapter. RecyclerViewUtil and callers replace the layout manager as needed.
 */
public class ZRecyclerView extends RecyclerView {
  public ZRecyclerView(Context context) {
    this(context, null);
  }

  public ZRecyclerView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setLayoutManager(new LinearLayoutManager(context));
  }
}
