package com.jalrator.android.framework.ui.data;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.DataMinerGroup;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.util.TaskUtil;

import java.util.ArrayList;

/**
 * PTRListDataView with header views above the rows. A full load runs the header miners and then
 * the list's refresh miner as one DataMinerGroup, so the group holds the result of header i at
 * index i (null for a header without a miner) and the list's result at index getHeaderCount(). Refresh strategy 1 reloads headers and list this way; strategy 0 reloads only the
 * list. startLoad and pull-to-refresh always reload both.
 */
public abstract class PTRHeaderListDataView<T> extends PTRListDataView<T> {
  /** Set by createAdapter, which runs in PTRListDataView's constructor, before this class's fields. */
  private ArrayList<View> headerViews;
  private int refreshStrategy;
  private boolean withHeaders;
  private DataMiner listMiner;
  /** A second view of the sticky header, shown over the list once the list scrolls past it. */
  private View stickView;
  private DataMinerGroup lastGroup;

  public PTRHeaderListDataView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  protected abstract int getHeaderCount();

  protected abstract View createHeaderView(int position);

  /** May return null for a header that loads nothing. */
  protected abstract DataMiner createHeaderMiner(int position, DataMiner.DataMinerObserver observer);

  /** Runs on the UI thread with the group of a full load. */
  protected abstract void bindHeaderView(int position, View headerView, DataMinerGroup group);

  protected abstract RecyclerViewBaseAdapter<T, ?> createListAdapter();

  /** lastMiner is the last header miner of a full load, null otherwise. */
  protected abstract DataMiner createListRefreshDataMiner(DataMiner lastMiner, DataMiner.DataMinerObserver observer);

  protected abstract DataMiner createListLoadMoreDataMiner(DataMiner.DataMinerObserver observer);

  protected abstract ArrayList<T> getListDataFromMiner(DataMiner miner);

  /** The header position that stays pinned at the top while the list scrolls, or -1. */
  protected int getStickHeader() {
    return -1;
  }

  @Override
  protected View createAdapterView(RecyclerViewBaseAdapter<T, ?> adapter) {
    View view = super.createAdapterView(adapter);
    final int stick = getStickHeader();
    if (stick >= 0) {
      int skipped = 0;
      for (int i = 0; i < stick; i++) {
        if (headerViews.get(i) == null) {
          skipped++;
        }
      }
      final int stickPosition = stick - skipped;
      stickView = createHeaderView(stick);
      stickView.setVisibility(GONE);
      addView(stickView);
      // The first load's headers were bound before the list was built.
      if (lastGroup != null) {
        bindHeaderView(stick, stickView, lastGroup);
      }
      getRecyclerView(view).addOnScrollListener(new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
          View first = recyclerView.getChildAt(0);
          int position = first == null ? -1 : recyclerView.getChildAdapterPosition(first);
          boolean past = position > stickPosition || (position == stickPosition && first.getTop() < 0);
          stickView.setVisibility(past ? VISIBLE : GONE);
        }
      });
    }
    return view;
  }

  public void setRefreshStrategy(int refreshStrategy) {
    this.refreshStrategy = refreshStrategy;
  }

  @Override
  protected RecyclerViewBaseAdapter<T, ?> createAdapter() {
    RecyclerViewBaseAdapter<T, ?> adapter = createListAdapter();
    headerViews = new ArrayList<>();
    for (int i = 0; i < getHeaderCount(); i++) {
      View view = createHeaderView(i);
      headerViews.add(view);
      if (view != null) {
        adapter.addHeaderView(view);
      }
    }
    return adapter;
  }

  @Override
  public void startLoad() {
    withHeaders = true;
    super.startLoad();
  }

  @Override
  public void onPtrRefresh() {
    withHeaders = true;
    super.onPtrRefresh();
  }

  @Override
  public void refreshWithLoadingMessage(String loadingMessage, DataMiner.FetchType fetchType) {
    withHeaders = refreshStrategy == 1;
    super.refreshWithLoadingMessage(loadingMessage, fetchType);
  }

  @Override
  protected DataMiner createRefreshDataMiner(DataMiner.DataMinerObserver observer) {
    if (!withHeaders) {
      return createListRefreshDataMiner(null, observer);
    }
    DataMinerGroup group = new DataMinerGroup(observer);
    for (int i = 0; i < getHeaderCount(); i++) {
      final int position = i;
      group.addMiner(new DataMinerGroup.MinerCreator() {
        @Override
        public DataMiner createMiner(DataMiner lastMiner, DataMiner.DataMinerObserver o) {
          DataMiner miner = createHeaderMiner(position, o);
          return miner != null ? miner : emptyMiner(o);
        }
      });
    }
    group.addMiner(new DataMinerGroup.MinerCreator() {
      @Override
      public DataMiner createMiner(DataMiner lastMiner, DataMiner.DataMinerObserver o) {
        listMiner = createListRefreshDataMiner(lastMiner, o);
        return listMiner;
      }
    });
    return group;
  }

  /** Keeps the group's indices on header positions for a header that loads nothing. */
  private static DataMiner emptyMiner(DataMiner.DataMinerObserver observer) {
    DataMiner.DataMinerBuilder builder = new DataMiner.DataMinerBuilder();
    builder.setObserver(observer);
    builder.setLocalJob(new DataMiner.DataMinerLocalJob() {
      @Override
      public Object execute() {
        return null;
      }
    });
    return builder.build();
  }

  @Override
  protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver observer) {
    return createListLoadMoreDataMiner(observer);
  }

  @Override
  protected ArrayList<T> getDataFromMiner(DataMiner miner) {
    if (!(miner instanceof DataMinerGroup)) {
      return getListDataFromMiner(miner);
    }
    final DataMinerGroup group = (DataMinerGroup) miner;
    lastGroup = group;
    TaskUtil.runOnUiThread(new Runnable() {
      @Override
      public void run() {
        for (int i = 0; i < headerViews.size(); i++) {
          if (headerViews.get(i) != null) {
            bindHeaderView(i, headerViews.get(i), group);
          }
        }
        if (stickView != null) {
          bindHeaderView(getStickHeader(), stickView, group);
        }
      }
    });
    return getListDataFromMiner(listMiner);
  }
}
