package com.jalrator.android.framework.ui.data;

import com.jalrator.android.framework.data.DataMiner;

/**
 * Error state of a loading view that shows the error it is given.
 */
public interface ErrorView {
  void showError(DataMiner.DataMinerError error);
}
