package com.jalrator.android.framework.ui.data;

/**
 * Told when a data view starts a pull-down refresh or a load of more rows.
 */
public interface OnRefreshListener {
  void onPullDownToRefresh(SimpleDataView view);

  void onPullUpToRefresh(SimpleDataView view);
}
