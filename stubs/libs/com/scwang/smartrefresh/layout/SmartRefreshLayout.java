// Stand-in for SmartRefreshLayout v1 (outside library, not served here): hosts its content view;
// pulling it down past the header reports a refresh, pulling it up past the footer a load-more.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private ClassicsHeader header;
    private ClassicsFooter footer;
    private OnRefreshLoadMoreListener listener;
    private boolean enableAutoLoadMore = true;
    private final int touchSlop;
    private final int threshold;
    private float downY;
    private int pullDirection; // -1 down (refresh), 1 up (load more)
    private boolean busy;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        threshold = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    /** Loading more on reaching the end without a pull is not done by this stand-in at all. */
    public SmartRefreshLayout setEnableAutoLoadMore(boolean enable) {
        enableAutoLoadMore = enable;
        return this;
    }

    public SmartRefreshLayout setRefreshHeader(ClassicsHeader header) {
        if (this.header != null) removeView(this.header);
        this.header = header;
        addView(header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, threshold, Gravity.TOP));
        header.setVisibility(INVISIBLE);
        return this;
    }

    public SmartRefreshLayout setRefreshFooter(ClassicsFooter footer) {
        if (this.footer != null) removeView(this.footer);
        this.footer = footer;
        addView(footer, 0, new LayoutParams(LayoutParams.MATCH_PARENT, threshold, Gravity.BOTTOM));
        footer.setVisibility(INVISIBLE);
        return this;
    }

    public SmartRefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        this.listener = listener;
        return this;
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) return child;
        }
        return null;
    }

    private boolean track(MotionEvent ev) {
        View content = content();
        if (content == null || busy) return false;
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            pullDirection = 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && pullDirection == 0
                && Math.abs(ev.getY() - downY) > touchSlop) {
            int direction = ev.getY() > downY ? -1 : 1;
            if (!content.canScrollVertically(direction) && (direction < 0 ? header : footer) != null) {
                pullDirection = direction;
                downY = ev.getY();
            }
        }
        return pullDirection != 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return track(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!track(event) && event.getActionMasked() != MotionEvent.ACTION_DOWN) return false;
        float offset = (event.getY() - downY) / 2;
        offset = pullDirection < 0 ? Math.max(0, offset) : Math.min(0, offset);
        boolean past = Math.abs(offset) >= threshold;
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_MOVE && pullDirection != 0) {
            move(offset, past ? 1 : 0);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (past && action == MotionEvent.ACTION_UP) {
                busy = true;
                move(-pullDirection * threshold, 2);
                if (listener != null) {
                    if (pullDirection < 0) listener.onRefresh(this);
                    else listener.onLoadMore(this);
                }
            } else {
                move(0, 0);
            }
            pullDirection = 0;
        }
        return true;
    }

    private void move(float offset, int state) {
        content().setTranslationY(offset);
        if (header != null) {
            header.setVisibility(offset > 0 ? VISIBLE : INVISIBLE);
            header.onState(state);
        }
        if (footer != null) {
            footer.setVisibility(offset < 0 ? VISIBLE : INVISIBLE);
            footer.onState(state);
        }
    }

    @Override
    public void finishRefresh() {
        if (header != null) header.onState(3);
        finish();
    }

    @Override
    public void finishLoadMore() {
        if (footer != null) footer.onState(3);
        finish();
    }

    private void finish() {
        busy = false;
        View content = content();
        if (content == null) return;
        content.animate().translationY(0).setDuration(200).withEndAction(new Runnable() {
            @Override
            public void run() {
                if (header != null) header.setVisibility(INVISIBLE);
                if (footer != null) footer.setVisibility(INVISIBLE);
            }
        });
    }
}
