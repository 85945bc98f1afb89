/*
 * Keeps up to three children stacked in this FrameLayout, one for each of loading, empty and
 * error. The first call to a state's setter creates and adds its child, and every setter then goes
 * through show, which leaves only that child visible. The empty and error children share one click
 * listener that forwards to the retry handler.
 */
package com.jalrator.android.framework.ui.data;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jalrator.android.framework.R;
import com.jalrator.android.framework.data.DataMiner;

/**
 * Shows one of three child views: loading, empty or error. Each is built once, by the
 * create*View hooks, when its state is first shown. Tapping the empty or error view retries.
 */
public class DefaultLoadingView extends FrameLayout implements LoadingView {
  /** Read by empty views that can be pulled to retry. */
  protected boolean canPTRWhenEmpty = true;
  /**
   * Read at tap time, so a handler set after the children exist still takes effect; while it is
   * null, taps do nothing.
   */
  protected DataRetryHandler dataRetryHandler;
  private View loadingView;
  private View emptyView;
  private View errorView;
  private final OnClickListener retry = new OnClickListener() {
    @Override
    public void onClick(View v) {
      if (dataRetryHandler != null) {
        dataRetryHandler.doDataRetry();
      }
    }
  };

  public DefaultLoadingView(Context context) {
    super(context);
  }

  public DefaultLoadingView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  protected View createLoadingView() {
    ProgressBar view = new ProgressBar(getContext());
    // Unlike the text states, which fill the view through createDefaultLP, the spinner keeps its
    // own size and is centred.
    view.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    return view;
  }

  protected View createEmptyView() {
    return createText(R.string.data_empty);
  }

  protected View createErrorView() {
    return createText(R.string.data_error);
  }

  private View createText(int text) {
    TextView view = new TextView(getContext());
    view.setText(text);
    view.setGravity(Gravity.CENTER);
    view.setLayoutParams(createDefaultLP());
    return view;
  }

  protected LayoutParams createDefaultLP() {
    return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
  }

  @Override
  public void setLoadingState() {
    // Only the first call creates the child; later calls reuse it, so createLoadingView runs at
    // most once.
    if (loadingView == null) {
      loadingView = createLoadingView();
      addView(loadingView);
    }
    show(loadingView);
  }

  public void setEmptyState() {
    if (emptyView == null) {
      emptyView = createEmptyView();
      // Only the empty and error children get the retry listener, so tapping the spinner does
      // nothing.
      emptyView.setOnClickListener(retry);
      addView(emptyView);
    }
    show(emptyView);
  }

  @Override
  public void setErrorState(DataMiner.DataMinerError error) {
    if (errorView == null) {
      errorView = createErrorView();
      errorView.setOnClickListener(retry);
      addView(errorView);
    }
    // An error child that implements ErrorView is given each new error; the default TextView keeps
    // its fixed text.
    if (errorView instanceof ErrorView) {
      ((ErrorView) errorView).showError(error);
    }
    show(errorView);
  }

  @Override
  public void setRetryHandler(DataRetryHandler handler) {
    dataRetryHandler = handler;
  }

  private void show(View state) {
    // A pulled empty view has done its retry once any new state arrives.
    if (emptyView instanceof EmptyView) {
      ((EmptyView) emptyView).completeEmptyRefresh();
    }
    // States never shown are still null and are skipped. For example, after loading and then an
    // error, the spinner is GONE, the error is VISIBLE, and the empty child was never built.
    for (View view : new View[]{loadingView, emptyView, errorView}) {
      if (view != null) {
        view.setVisibility(view == state ? VISIBLE : GONE);
      }
    }
  }
}
