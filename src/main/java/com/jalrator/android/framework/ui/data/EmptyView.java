package com.jalrator.android.framework.ui.data;

/**
 * Empty state of a loading view that can itself be pulled to retry.
 */
public interface EmptyView {
  /** Ends the pull-to-refresh of the empty view once the retry has finished. */
  void completeEmptyRefresh();
}
