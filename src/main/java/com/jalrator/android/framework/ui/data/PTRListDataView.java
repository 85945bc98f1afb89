package com.jalrator.android.framework.ui.data;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.jalrator.android.framework.R;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.ui.recyclerview.ListDivider;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.TaskUtil;

import java.util.ArrayList;

/**
 * Paged list with pull-to-refresh and load-more. The refresh miner loads the first page and its
 * rows replace the list; the load-more miner, asked for when the footer scrolls into view, loads
 * the next page and its rows are appended. After each page hasMoreData decides whether the footer
 * stays to load another. This view observes its own miners and stamps them with a code:
 * CODE_START_LOAD, CODE_REFRESH or CODE_LOAD_MORE.
 */
public abstract class PTRListDataView<T> extends SimpleDataView<ArrayList<T>> implements PTRRecyclerView.PullToRefreshHandler {
  public static final int CODE_START_LOAD = 1;
  public static final int CODE_REFRESH = 2;
  public static final int CODE_LOAD_MORE = 3;

  /** Made on construction, so a subclass's constructor finds it ready. */
  protected RecyclerViewBaseAdapter<T, ?> adapter;
  private PTRRecyclerView ptrRecyclerView;
  private int spanCount;
  private boolean staggered;
  private RecyclerView.ItemDecoration decoration;
  private RecyclerView.ItemDecoration appliedDecoration;
  private boolean canRefresh = true;
  private boolean canLoadMore = true;
  private OnRefreshListener onRefreshListener;
  private boolean appending;
  private boolean hasMore;
  /** The load-more that failed: the retry footer starts it again, so the same page is asked for. */
  private DataMiner failedLoadMore;

  public PTRListDataView(Context context) {
    this(context, null);
  }

  public PTRListDataView(Context context, AttributeSet attrs) {
    super(context, attrs);
    adapter = createAdapter();
  }

  protected abstract RecyclerViewBaseAdapter<T, ?> createAdapter();

  protected abstract DataMiner createRefreshDataMiner(DataMiner.DataMinerObserver observer);

  /** May return null when there is nothing more to load. */
  protected abstract DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver observer);

  /** Whether another page follows the one just loaded; by default while pages are not empty. */
  protected boolean hasMoreData(ArrayList<T> data) {
    return ListUtil.isNotEmpty(data);
  }

  @Override
  protected LoadingView createLoadingView(Context context) {
    return new ListLoadingView(context);
  }

  public RecyclerViewBaseAdapter<T, ?> getAdapter() {
    return adapter;
  }

  /** The rows shown. */
  public ArrayList<T> getData() {
    return getAdapter().getData();
  }

  /** Null until the list is built by the first successful load. */
  public RecyclerView getRecyclerView() {
    return ptrRecyclerView == null ? null : ptrRecyclerView.getRecyclerView();
  }

  /** The RecyclerView inside a view made by createAdapterView. */
  protected RecyclerView getRecyclerView(View adapterView) {
    return ((PTRRecyclerView) adapterView).getRecyclerView();
  }

  @Override
  protected DataMiner createDataMiner(DataMiner.DataMinerObserver observer) {
    return code(createRefreshDataMiner(observer), CODE_START_LOAD);
  }

  @Override
  protected View createView(Context context) {
    return createAdapterView(getAdapter());
  }

  protected View createAdapterView(RecyclerViewBaseAdapter<T, ?> adapter) {
    PTRRecyclerView view = new PTRRecyclerView(getContext());
    ptrRecyclerView = view;
    // The layout manager goes first, so a grid adapter sees it when attached.
    applyLayout();
    view.setAdapter(adapter);
    view.setPullToRefreshHandler(this);
    view.setRefreshEnabled(canRefresh);
    view.setLoadMoreEnabled(canLoadMore);
    return view;
  }

  public void asList() {
    setLayout(0, false, null);
  }

  /** A vertical list with a one-pixel line of the given colour between rows. */
  public void asList(int dividerColor) {
    setLayout(0, false, new ListDivider(getContext(), LinearLayoutManager.VERTICAL, dividerColor));
  }

  public void asList(RecyclerView.ItemDecoration decoration) {
    setLayout(0, false, decoration);
  }

  /** Header and footer rows span the whole width. */
  public void asGrid(int spanCount) {
    setLayout(spanCount, false, null);
  }

  public void asStaggered(int spanCount, RecyclerView.ItemDecoration decoration) {
    setLayout(spanCount, true, decoration);
  }

  private void setLayout(int spanCount, boolean staggered, RecyclerView.ItemDecoration decoration) {
    this.spanCount = spanCount;
    this.staggered = staggered;
    this.decoration = decoration;
    applyLayout();
  }

  private void applyLayout() {
    RecyclerView recyclerView = getRecyclerView();
    if (recyclerView == null) {
      return;
    }
    if (appliedDecoration != null) {
      recyclerView.removeItemDecoration(appliedDecoration);
    }
    appliedDecoration = decoration;
    if (decoration != null) {
      recyclerView.addItemDecoration(decoration);
    }
    if (spanCount == 0) {
      recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    } else if (staggered) {
      recyclerView.setLayoutManager(new StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL));
    } else {
      recyclerView.setLayoutManager(getAdapter().createGridLayoutManager(getContext(), spanCount));
    }
  }

  public void setCanRefresh(boolean canRefresh) {
    this.canRefresh = canRefresh;
    if (ptrRecyclerView != null) {
      ptrRecyclerView.setRefreshEnabled(canRefresh);
    }
  }

  public void setCanLoadMore(boolean canLoadMore) {
    this.canLoadMore = canLoadMore;
    setSuperCanLoadMore(canLoadMore);
  }

  /** Turns the footer off or on for now; every loaded page sets it back to setCanLoadMore's value. */
  public void setSuperCanLoadMore(boolean canLoadMore) {
    if (ptrRecyclerView != null) {
      ptrRecyclerView.setLoadMoreEnabled(canLoadMore);
    }
  }

  public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
    this.onRefreshListener = onRefreshListener;
  }

  /** Reloads the first page, keeping the rows shown meanwhile. */
  @Override
  public void refresh() {
    refresh(null);
  }

  public void refresh(DataMiner.FetchType fetchType) {
    refreshWithLoadingMessage(null, fetchType);
  }

  public void refreshWithLoadingMessage() {
    refreshWithLoadingMessage(getResources().getString(R.string.data_loading), null);
  }

  /** A null message shows no loading dialog; a null fetch type fetches as the miner does by default. */
  public void refreshWithLoadingMessage(String loadingMessage, DataMiner.FetchType fetchType) {
    DataMiner miner = code(createRefreshDataMiner(this), CODE_REFRESH);
    if (miner == null) {
      return;
    }
    if (loadingMessage != null) {
      miner.showLoading(getContext(), loadingMessage);
    }
    if (fetchType == null) {
      miner.start();
    } else {
      miner.start(fetchType);
    }
  }

  /** Empties the list and loads it from scratch. */
  public void cleanAndReload() {
    getAdapter().dataClear();
    startLoad();
  }

  @Override
  public void onPtrRefresh() {
    if (onRefreshListener != null) {
      onRefreshListener.onPullDownToRefresh(this);
    }
    start(code(createRefreshDataMiner(this), CODE_REFRESH));
  }

  @Override
  public void onLoadMore() {
    if (onRefreshListener != null) {
      onRefreshListener.onPullUpToRefresh(this);
    }
    DataMiner miner = failedLoadMore != null ? failedLoadMore : code(createLoadMoreDataMiner(this), CODE_LOAD_MORE);
    failedLoadMore = null;
    if (miner == null) {
      // Posted: the footer that asked for this is being laid out, and the list cannot change then.
      TaskUtil.post(new Runnable() {
        @Override
        public void run() {
          ptrRecyclerView.resetLoadingMore();
          ptrRecyclerView.setHasMore(false);
        }
      });
    } else {
      miner.start();
    }
  }

  private static DataMiner code(DataMiner miner, int code) {
    if (miner != null) {
      miner.setCode(code);
    }
    return miner;
  }

  @Override
  public void onDataSuccess(DataMiner miner) {
    appending = miner.getCode() == CODE_LOAD_MORE;
    failedLoadMore = null;
    ArrayList<T> rows = getDataFromMiner(miner);
    hasMore = hasMoreData(rows);
    onDataSuccess(rows);
  }

  /** Applies the rows on the UI thread: a load-more appends them, any other load replaces the list. */
  protected void onDataSuccess(final ArrayList<T> rows) {
    final boolean append = appending;
    final boolean more = hasMore;
    TaskUtil.runOnUiThread(new Runnable() {
      @Override
      public void run() {
        appending = append;
        bindView(showContentView(), rows);
        ptrRecyclerView.completeRefresh();
        ptrRecyclerView.resetLoadingMore();
        ptrRecyclerView.setLoadMoreEnabled(canLoadMore);
        ptrRecyclerView.setHasMore(more);
        if (getData().isEmpty() && getAdapter().getHeaderCount() == 0) {
          LoadingView loadingView = showLoadingView();
          if (loadingView instanceof DefaultLoadingView) {
            ((DefaultLoadingView) loadingView).setEmptyState();
          }
        }
      }
    });
  }

  @Override
  protected void bindView(View view, ArrayList<T> rows) {
    if (!appending) {
      getAdapter().dataSetAndNotify(rows == null ? new ArrayList<T>() : rows);
    } else if (rows != null) {
      getData().addAll(rows);
      getAdapter().notifyDataSetChanged();
    }
    data = getData();
  }

  /** A failed covered load shows the error with a retry; a failed load-more shows a retry footer. */
  @Override
  public boolean onDataError(DataMiner miner, final DataMiner.DataMinerError error) {
    final boolean loadMore = miner.getCode() == CODE_LOAD_MORE;
    failedLoadMore = loadMore ? miner : null;
    TaskUtil.runOnUiThread(new Runnable() {
      @Override
      public void run() {
        if (isCovered()) {
          showLoadingView().setErrorState(error);
        }
        if (ptrRecyclerView == null) {
          return;
        }
        ptrRecyclerView.completeRefresh();
        ptrRecyclerView.resetLoadingMore();
        if (loadMore) {
          ptrRecyclerView.showLoadMoreRetry();
        }
      }
    });
    return false;
  }
}
