package com.jalrator.android.framework.ui.data;

/**
 * Called when the user asks to retry after a load failed.
 */
public interface DataRetryHandler {
  void doDataRetry();
}
