package com.jalrator.android.framework.ui.data;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.entity.BaseDataEntity;
import com.jalrator.android.framework.util.TaskUtil;

/**
 * A view that loads its data with one miner and shows it: startLoad asks createDataMiner for the
 * miner (this view is its observer), getDataFromMiner takes the data out of the response, the
 * content view is built by createView on the first success and bindView fills it on the UI
 * thread. Until the first success a loading view covers the view, showing loading or the error
 * with a retry.
 */
public abstract class SimpleDataView<T> extends FrameLayout implements DataMiner.DataMinerObserver {
  /** Null until the first success. */
  protected View contentView;
  protected T data;
  private LoadingView loadingView;

  public SimpleDataView(Context context) {
    this(context, null);
  }

  public SimpleDataView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  protected abstract DataMiner createDataMiner(DataMiner.DataMinerObserver observer);

  protected abstract View createView(Context context);

  protected abstract void bindView(View view, T data);

  /** The response's payload. */
  @SuppressWarnings("unchecked")
  protected T getDataFromMiner(DataMiner miner) {
    BaseDataEntity<?> entity = (BaseDataEntity<?>) miner.getData();
    return entity == null ? null : (T) entity.getResponseData();
  }

  protected LoadingView createLoadingView(Context context) {
    return new DefaultLoadingView(context);
  }

  /** Loads from scratch, covering the view with the loading state. */
  public void startLoad() {
    showLoadingView().setLoadingState();
    start(createDataMiner(this));
  }

  /** Loads again; content already shown stays visible meanwhile. */
  public void refresh() {
    if (contentView == null) {
      startLoad();
    } else {
      start(createDataMiner(this));
    }
  }

  void start(DataMiner miner) {
    if (miner != null) {
      miner.start();
    }
  }

  LoadingView showLoadingView() {
    if (loadingView == null) {
      loadingView = createLoadingView(getContext());
      loadingView.setRetryHandler(new DataRetryHandler() {
        @Override
        public void doDataRetry() {
          startLoad();
        }
      });
      addView((View) loadingView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }
    ((View) loadingView).setVisibility(VISIBLE);
    return loadingView;
  }

  /** Whether the loading view covers the content, as after startLoad. */
  boolean isCovered() {
    return loadingView != null && ((View) loadingView).getVisibility() == VISIBLE;
  }

  void hideLoadingView() {
    if (loadingView != null) {
      ((View) loadingView).setVisibility(GONE);
    }
  }

  /** Builds the content view on first use, under the loading view. */
  View showContentView() {
    if (contentView == null) {
      contentView = wrapContentView(createView(getContext()));
      addView(contentView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
    hideLoadingView();
    return contentView;
  }

  /** What is added to this view for the content; PTRDataView wraps it in a pull-to-refresh. */
  View wrapContentView(View content) {
    return content;
  }

  /** Runs on the UI thread after every load, successful or not. */
  void onLoadFinished() {
  }

  @Override
  public void onDataSuccess(DataMiner miner) {
    final T loaded = getDataFromMiner(miner);
    TaskUtil.runOnUiThread(new Runnable() {
      @Override
      public void run() {
        data = loaded;
        showContentView();
        bindView(content(), loaded);
        onLoadFinished();
      }
    });
  }

  /** The view createView built, inside any wrapper. */
  View content() {
    return contentView;
  }

  /** An error of a load the loading view covers shows there; other errors leave the content. */
  @Override
  public boolean onDataError(DataMiner miner, final DataMiner.DataMinerError error) {
    TaskUtil.runOnUiThread(new Runnable() {
      @Override
      public void run() {
        if (isCovered()) {
          showLoadingView().setErrorState(error);
        }
        onLoadFinished();
      }
    });
    return false;
  }
}
