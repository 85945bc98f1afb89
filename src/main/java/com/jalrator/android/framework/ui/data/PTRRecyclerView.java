/*
 * Wraps a RecyclerView in a pull-to-refresh container and adds load-more paging through a footer
 * view. A pull gesture calls the handler's onPtrRefresh and records when the refresh started.
 * Whenever the footer attaches to the window while more data exists and no load is running,
 * onLoadMore is called, delayed if a refresh is still running. The hasMore and loadMoreEnabled
 * flags decide whether the footer sits in the adapter. An adapter must be set before setHasMore or
 * showLoadMoreRetry, because those paths call getAdapter without a null check.
 */
package com.jalrator.android.framework.ui.data;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrator.android.framework.R;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.util.TaskUtil;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

/**
 * 下拉刷新加下拉加载
 */
class PTRRecyclerView extends PTRContainer {
  /**
   * 下拉刷新与加载处理器
   */
  interface PullToRefreshHandler {
    /**
     * 下拉刷新操作
     */
    void onPtrRefresh();

    /**
     * 加载更多
     */
    void onLoadMore();
  }

  private RecyclerView recyclerView;
  private LoadMoreView loadMoreView;
  private boolean hasMore;
  private boolean refreshEnabled = true;
  private boolean loadMoreEnabled = true;
  private boolean loadingMore;
  private PullToRefreshHandler pullToRefreshHandler;
  private long refreshStartTime;

  public PTRRecyclerView(Context context) {
    super(context);

    // 布局
    recyclerView = (RecyclerView) ViewGroup.inflate(context, R.layout.recyclerview, null);
    addView(recyclerView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

    // 下拉刷新
    initPtrHandler();

    // 下拉加载
    DefaultLoadMoreView view = (DefaultLoadMoreView) View.inflate(context, R.layout.default_load_more_view_layout, null);
    view.setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    loadMoreView = view;
    // Called by hand because this container is built in code rather than inflated from XML, so the
    // framework would not call it after the RecyclerView is added.
    onFinishInflate();
    recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
      @Override
      public void onChildViewAttachedToWindow(View view) {
        // The footer attaching means the user has scrolled to the end of the list; loadingMore
        // blocks a second request while one is pending.
        if (view == loadMoreView && loadMoreEnabled && hasMore && pullToRefreshHandler != null && !loadingMore) {
          if (!isRefreshing()) {
            startLoadMore();
          } else {
            // 等刷新结束后再加载更多
            long delay = Math.max(0, 500 - (System.currentTimeMillis() - refreshStartTime) + 50);
            TaskUtil.postDelayed(new Runnable() {
              @Override
              public void run() {
                // The refresh state is checked again after the delay, and the load is skipped if
                // the refresh is still running.
                if (!isRefreshing()) {
                  startLoadMore();
                }
              }
            }, delay);
          }
        }
      }

      @Override
      public void onChildViewDetachedFromWindow(View view) {
      }
    });
  }

  private void addLoadMoreFooter() {
    if (loadMoreEnabled) {
      getAdapter().addFooterView((View) loadMoreView);
      loadMoreView.onLoading();
    }
  }

  /**
   * 启动加载更多
   */
  private void startLoadMore() {
    // The flag is set before the handler runs, so a re-attach of the footer during the request
    // does not start a second load.
    loadingMore = true;
    addLoadMoreFooter();
    pullToRefreshHandler.onLoadMore();
  }

  private void finishLoadingMore() {
    loadingMore = false;
  }

  private void initPtrHandler() {
    PTRConfig.configure(this);

    setPtrHandler(new PtrHandler() {
      @Override
      public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // A refresh is allowed only when it is enabled and the content is scrolled to its top.
        return refreshEnabled && PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
      }

      @Override
      public void onRefreshBegin(PtrFrameLayout frame) {
        if (pullToRefreshHandler != null) {
          // 刷新的时候取消加载
          finishLoadingMore();

          pullToRefreshHandler.onPtrRefresh();
          refreshStartTime = System.currentTimeMillis();
        }
      }
    });
  }

  private void removeLoadMoreFooter() {
    if (loadMoreEnabled) {
      getAdapter().removeFooterView((View) loadMoreView);
      loadMoreView.onEnd();
    }
  }

  private void showLoadMoreError() {
    if (loadMoreEnabled) {
      getAdapter().addFooterView((View) loadMoreView);
      loadMoreView.onError();
    }
  }

  public RecyclerViewBaseAdapter<?, ?> getAdapter() {
    return (RecyclerViewBaseAdapter<?, ?>) recyclerView.getAdapter();
  }

  public RecyclerView getRecyclerView() {
    return recyclerView;
  }

  public boolean isNotLoadingMore() {
    return !loadingMore;
  }

  public void setAdapter(RecyclerViewBaseAdapter<?, ?> adapter) {
    recyclerView.setAdapter(adapter);
  }

  public void setLoadMoreEnabled(boolean loadMoreEnabled) {
    this.loadMoreEnabled = loadMoreEnabled;
    // Disabling removes the footer directly, with a null check since this may run before an
    // adapter is set. Re-enabling reapplies the stored hasMore value, which restores the footer.
    if (!loadMoreEnabled) {
      if (getAdapter() != null) {
        getAdapter().removeFooterView((View) loadMoreView);
      }
    } else {
      setHasMore(hasMore);
    }
  }

  public void setRefreshEnabled(boolean refreshEnabled) {
    this.refreshEnabled = refreshEnabled;
  }

  public void setHasMore(boolean hasMore) {
    this.hasMore = hasMore;
    if (hasMore) {
      addLoadMoreFooter();
    } else {
      removeLoadMoreFooter();
    }
  }

  public void showLoadMoreRetry() {
    showLoadMoreError();
    // Retry restarts the load, which re-adds the footer in its loading state.
    loadMoreView.setOnLoadMoreRetryHandler(new DataRetryHandler() {
      @Override
      public void doDataRetry() {
        startLoadMore();
      }
    });
  }

  public void resetLoadingMore() {
    // Callers clear this once their page has arrived; otherwise no further load-more is triggered.
    loadingMore = false;
  }

  public void setPullToRefreshHandler(PullToRefreshHandler pullToRefreshHandler) {
    this.pullToRefreshHandler = pullToRefreshHandler;
  }

  public void completeRefresh() {
    refreshComplete();
  }
}
