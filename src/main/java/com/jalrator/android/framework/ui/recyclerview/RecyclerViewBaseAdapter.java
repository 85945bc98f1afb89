package com.jalrator.android.framework.ui.recyclerview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Adapter over a list of data rows with header views before them and footer views after them.
 * Positions given to the data hooks and to the click listener are data positions, that is,
 * adapter positions minus the header count.
 */
public abstract class RecyclerViewBaseAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  public interface OnItemClickListener<T> {
    void onItemClick(View view, T data, int position);
  }

  /** Header and footer view types count down from here, so they never meet data view types. */
  private static final int FIRST_EXTRA_VIEW_TYPE = Integer.MIN_VALUE / 2;

  private final ArrayList<View> headers = new ArrayList<>();
  private final ArrayList<View> footers = new ArrayList<>();
  /** Each header or footer view keeps one view type while it is in the adapter; types are never reused. */
  private final HashMap<View, Integer> extraViewTypes = new HashMap<>();
  private final HashMap<Integer, View> extraViews = new HashMap<>();
  private int nextExtraViewType = FIRST_EXTRA_VIEW_TYPE;
  private ArrayList<T> data = new ArrayList<>();
  private OnItemClickListener<T> onItemClickListener;
  private int itemBgSelector;
  private RecyclerView recyclerView;

  protected abstract VH onCreateDataViewHolder(ViewGroup parent, int viewType);

  /** Rows that parse dates may throw ParseException; it surfaces as an IllegalStateException. */
  protected abstract void onBindDataViewHolder(VH holder, T data, int position) throws ParseException;

  protected int getDataItemViewType(int position) {
    return 0;
  }

  /** Span of a data row in a grid; header and footer rows always take the whole row. */
  protected int getDataSpanSize(int viewType, int position, int totalSpanSize) {
    return 1;
  }

  public RecyclerViewBaseAdapter<T, VH> setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
    this.onItemClickListener = onItemClickListener;
    return this;
  }

  /** Background drawable of clickable rows; 0 leaves the rows' own background. */
  public RecyclerViewBaseAdapter<T, VH> setItemBgSelector(int itemBgSelector) {
    this.itemBgSelector = itemBgSelector;
    return this;
  }

  public RecyclerViewBaseAdapter<T, VH> dataSet(ArrayList<T> data) {
    this.data = data == null ? new ArrayList<T>() : data;
    return this;
  }

  public void dataSetAndNotify(ArrayList<T> data) {
    dataSet(data);
    notifyDataSetChanged();
  }

  public void dataClear() {
    data.clear();
    notifyDataSetChanged();
  }

  public T dataGet(int position) {
    return data.get(position);
  }

  public ArrayList<T> dataGetAll() {
    return data;
  }

  public ArrayList<T> getData() {
    return data;
  }

  public int getDataCount() {
    return data.size();
  }

  public int getHeaderCount() {
    return headers.size();
  }

  public ArrayList<View> getHeaders() {
    return headers;
  }

  /** Adding a view that is already a header does nothing. */
  public void addHeaderView(View view) {
    if (!headers.contains(view)) {
      headers.add(view);
      notifyDataSetChanged();
    }
  }

  public void removeHeaderView(View view) {
    if (headers.remove(view)) {
      forget(view);
      notifyDataSetChanged();
    }
  }

  public void clearHeaderView() {
    for (View view : headers) {
      forget(view);
    }
    headers.clear();
    notifyDataSetChanged();
  }

  /** Adding a view that is already a footer does nothing. */
  public void addFooterView(View view) {
    if (!footers.contains(view)) {
      footers.add(view);
      notifyDataSetChanged();
    }
  }

  public void removeFooterView(View view) {
    if (footers.remove(view)) {
      forget(view);
      notifyDataSetChanged();
    }
  }

  private void forget(View view) {
    extraViews.remove(extraViewTypes.remove(view));
  }

  /** A grid whose header and footer rows span all columns and whose data rows use getDataSpanSize. */
  public GridLayoutManager createGridLayoutManager(Context context, int spanCount) {
    GridLayoutManager manager = new GridLayoutManager(context, spanCount);
    setSpanSizeLookup(manager);
    return manager;
  }

  private void setSpanSizeLookup(final GridLayoutManager manager) {
    manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
      @Override
      public int getSpanSize(int position) {
        int dataPosition = position - headers.size();
        if (dataPosition < 0 || dataPosition >= data.size()) {
          return manager.getSpanCount();
        }
        return getDataSpanSize(getDataItemViewType(dataPosition), dataPosition, manager.getSpanCount());
      }
    });
  }

  @Override
  public void onAttachedToRecyclerView(RecyclerView recyclerView) {
    super.onAttachedToRecyclerView(recyclerView);
    this.recyclerView = recyclerView;
    if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
      setSpanSizeLookup((GridLayoutManager) recyclerView.getLayoutManager());
    }
  }

  @Override
  public int getItemCount() {
    return headers.size() + data.size() + footers.size();
  }

  @Override
  public int getItemViewType(int position) {
    int dataPosition = position - headers.size();
    if (dataPosition < 0) {
      return extraViewType(headers.get(position));
    }
    if (dataPosition >= data.size()) {
      return extraViewType(footers.get(dataPosition - data.size()));
    }
    return getDataItemViewType(dataPosition);
  }

  private int extraViewType(View view) {
    Integer type = extraViewTypes.get(view);
    if (type == null) {
      type = nextExtraViewType--;
      extraViewTypes.put(view, type);
      extraViews.put(type, view);
    }
    return type;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View extra = extraViews.get(viewType);
    if (extra != null) {
      if (extra.getParent() instanceof ViewGroup) {
        ((ViewGroup) extra.getParent()).removeView(extra);
      }
      return new SimpleViewHolder(extra);
    }
    RecyclerView.ViewHolder holder = onCreateDataViewHolder(parent, viewType);
    // Rows built in code come without params; in a vertical list they take the row's width.
    if (holder.itemView.getLayoutParams() == null && parent instanceof RecyclerView
        && ((RecyclerView) parent).getLayoutManager() != null && ((RecyclerView) parent).getLayoutManager().canScrollVertically()) {
      holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
    return holder;
  }

  @SuppressWarnings("unchecked")
  @Override
  public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
    int dataPosition = position - headers.size();
    if (dataPosition < 0 || dataPosition >= data.size()) {
      ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
      if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
        ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
      } else if (recyclerView != null && recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
        // The list converts a row's params only after this bind, too late for the span: give it staggered ones now.
        StaggeredGridLayoutManager.LayoutParams staggered = lp == null
            ? new StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            : new StaggeredGridLayoutManager.LayoutParams(lp);
        staggered.setFullSpan(true);
        holder.itemView.setLayoutParams(staggered);
      }
      return;
    }
    if (onItemClickListener != null) {
      if (itemBgSelector != 0) {
        holder.itemView.setBackgroundResource(itemBgSelector);
      }
      holder.itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          int clicked = holder.getAdapterPosition() - headers.size();
          if (onItemClickListener != null && clicked >= 0 && clicked < data.size()) {
            onItemClickListener.onItemClick(v, data.get(clicked), clicked);
          }
        }
      });
    }
    try {
      onBindDataViewHolder((VH) holder, data.get(dataPosition), dataPosition);
    } catch (ParseException e) {
      throw new IllegalStateException(e);
    }
  }
}
