// Stand-in for mingle pulltonextlayout's PullToNextLayout (outside library, not served here):
// shows one adapter item at a time; pulling up past the item's end shows the next, pulling down
// past its top the previous.
package com.mingle.pulltonextlayout;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class PullToNextLayout extends FrameLayout {
    private BaseAdapter<?> adapter;
    private OnItemSelectListener onItemSelectListener;
    private PullToNextEntity current;
    private final int touchSlop;
    private float downY;
    private int pullDirection; // 1 up (to the next), -1 down (to the previous)

    public PullToNextLayout(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnItemSelectListener(OnItemSelectListener listener) {
        onItemSelectListener = listener;
    }

    public void setUnderLayerBackground(int color) {
        setBackgroundColor(color);
    }

    public void setAdapter(BaseAdapter<?> adapter) {
        if (this.adapter != null) {
            leave();
            this.adapter.cleanAll();
        }
        this.adapter = adapter;
        if (adapter.getCount() > 0) show(0);
    }

    private void leave() {
        if (current == null) return;
        adapter.detachContentView(current);
        adapter.setOnItemVisibility(current.getPosition(), false);
        removeView(current.getView());
        current = null;
    }

    private void show(int position) {
        leave();
        FrameLayout item = new FrameLayout(getContext());
        item.setId(View.generateViewId());
        addView(item, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        current = new PullToNextEntity(item.getId(), position, item);
        adapter.attachContentView(current);
        adapter.setOnItemVisibility(position, true);
        if (onItemSelectListener != null) onItemSelectListener.onSelectItem(position, item);
    }

    private void showNext() {
        if (current != null && current.getPosition() + 1 < adapter.getCount()) show(current.getPosition() + 1);
    }

    private void showPrevious() {
        if (current != null && current.getPosition() > 0) show(current.getPosition() - 1);
    }

    private static boolean canScroll(View view, int direction) {
        if (view.getVisibility() != VISIBLE) return false;
        if (view.canScrollVertically(direction)) return true;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScroll(group.getChildAt(i), direction)) return true;
            }
        }
        return false;
    }

    private boolean track(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            pullDirection = 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && pullDirection == 0
                && Math.abs(ev.getY() - downY) > touchSlop) {
            int direction = ev.getY() < downY ? 1 : -1;
            boolean more = direction > 0 ? current.getPosition() + 1 < adapter.getCount() : current.getPosition() > 0;
            if (more && !canScroll(current.getView(), direction)) pullDirection = direction;
        }
        return pullDirection != 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return current != null && track(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (current == null) return false;
        track(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP && pullDirection != 0 && Math.abs(event.getY() - downY) > getHeight() / 6f) {
            if (pullDirection > 0) showNext();
            else showPrevious();
        }
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) pullDirection = 0;
        return true;
    }
}
