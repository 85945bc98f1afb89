/*
 * Turns finger paging on or off through one flag that both touch hooks read. While the flag is
 * off, the pager neither takes touches from its children nor handles its own, but setCurrentItem
 * still moves it.
 */
package com.jalrator.android.framework.ui.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose swiping can be turned off; setCurrentItem still moves it then.
 */
public class ZViewPager extends ViewPager {
  private boolean scrollable = true;

  public ZViewPager(Context context) {
    super(context);
  }

  public ZViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setScrollable(boolean scrollable) {
    this.scrollable = scrollable;
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    // Short-circuit order matters here: when scrolling is off, the base pager never sees the
    // event, so no drag can start.
    return scrollable && super.onInterceptTouchEvent(ev);
  }

  @Override
  public boolean onTouchEvent(MotionEvent ev) {
    return scrollable && super.onTouchEvent(ev);
  }
}
