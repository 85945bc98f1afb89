/*
 * Passes each scroll position change of a horizontal scroll view to one optional listener, along
 * with the view itself, so a caller can mirror the offset elsewhere. The listener runs after the
 * base class has handled the change. With no listener set, the view behaves as a plain
 * HorizontalScrollView.
 */
package com.jalrator.android.framework.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/** A HorizontalScrollView that reports each scroll to a listener (e.g. to keep another in step). */
public class GradationHorizontalScrollView extends HorizontalScrollView {

    public interface ScrollViewListener {
        void onScrollChanged(GradationHorizontalScrollView view, int x, int y, int oldx, int oldy);
    }

    /**
     * There is at most one listener: setting another replaces it, and null stops the forwarding.
     */
    private ScrollViewListener scrollViewListener;

    public GradationHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollViewListener(ScrollViewListener listener) {
        scrollViewListener = listener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }
}
