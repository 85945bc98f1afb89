package com.jalrator.android.framework.ui.data;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;

import java.util.ArrayList;

/**
 * A list loaded in one request, without paging or pull-to-refresh: the miner's payload is the
 * rows.
 */
public abstract class ListDataView<T> extends SimpleDataView<ArrayList<T>> {
  private RecyclerViewBaseAdapter<T, ?> adapter;
  private int dividerColor;

  public ListDataView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  protected abstract RecyclerViewBaseAdapter<T, ?> createAdapter();

  /** A vertical list with a one-pixel line of the given colour between rows; 0 draws none. */
  protected void asList(int dividerColor) {
    this.dividerColor = dividerColor;
  }

  @Override
  protected View createView(Context context) {
    ZRecyclerView recyclerView = new ZRecyclerView(context);
    RecyclerViewUtil.setupWithDivider(recyclerView, dividerColor);
    adapter = createAdapter();
    recyclerView.setAdapter(adapter);
    return recyclerView;
  }

  @Override
  protected void bindView(View view, ArrayList<T> data) {
    adapter.dataSetAndNotify(data);
  }
}
