package com.jalrator.android.framework.ui.data;

import android.content.Context;

/**
 * The loading view of list data views (PTRListDataView.createLoadingView); lists show it for the
 * first load, a failed first load and an empty list.
 */
public class ListLoadingView extends DefaultLoadingView {
  public ListLoadingView(Context context) {
    super(context);
  }
}
