package com.jalrator.android.framework.ui.data;

import com.jalrator.android.framework.data.DataMiner;

/**
 * What a data view shows instead of its content: loading, or an error with a retry. The object is
 * a View.
 */
public interface LoadingView {
  void setLoadingState();

  void setErrorState(DataMiner.DataMinerError error);

  void setRetryHandler(DataRetryHandler handler);
}
