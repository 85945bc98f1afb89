package com.jalrator.android.framework.ui.data;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * Pull-to-refresh container of the framework's views. Subclasses that add their content in code
 * call PTRConfig.configure and then onFinishInflate themselves.
 */
public class PTRContainer extends PtrFrameLayout {
  public PTRContainer(Context context) {
    super(context);
  }

  public PTRContainer(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public PTRContainer(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  /** Gives a container built in code the shared header and its one content child. */
  void setContent(View content) {
    PTRConfig.configure(this);
    addView(content, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    onFinishInflate();
  }
}
