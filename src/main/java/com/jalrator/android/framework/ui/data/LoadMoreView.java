package com.jalrator.android.framework.ui.data;

/**
 * Footer of a list that loads more rows: loading, no more rows, or failed with a retry.
 */
interface LoadMoreView {
  void onLoading();

  void onEnd();

  void onError();

  void setOnLoadMoreRetryHandler(DataRetryHandler handler);
}
