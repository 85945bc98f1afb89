/*
 * Wraps the content built by createView in a PTRContainer. A pull runs refresh, and onLoadFinished
 * ends the header's refresh animation after each load, whether it succeeded or failed.
 */
package com.jalrator.android.framework.ui.data;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

/**
 * SimpleDataView whose content can be pulled down to refresh.
 */
public abstract class PTRDataView<T> extends SimpleDataView<T> {
  private View content;
  private PTRContainer container;

  public PTRDataView(Context context) {
    this(context, null);
  }

  public PTRDataView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  View wrapContentView(View content) {
    // Kept so that content() returns the inner view, which bindView fills, instead of the
    // container.
    this.content = content;
    container = new PTRContainer(getContext());
    container.setContent(content);
    container.setPtrHandler(new PtrHandler() {
      @Override
      public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Lets a pull begin only when the content cannot scroll further up.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
      }

      @Override
      public void onRefreshBegin(PtrFrameLayout frame) {
        refresh();
      }
    });
    return container;
  }

  @Override
  View content() {
    return content;
  }

  @Override
  void onLoadFinished() {
    // A failed first load also ends here, before any success has built the container, so it can
    // still be null.
    if (container != null) {
      container.refreshComplete();
    }
  }
}
