// Stand-in for aakira expandablelayout's ExpandableLinearLayout (outside library, not served
// here): a vertical LinearLayout that opens and closes by animating its height.
package com.github.aakira.expandablelayout;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class ExpandableLinearLayout extends LinearLayout {
    private boolean expanded = true;
    private boolean inRecyclerView;
    private TimeInterpolator interpolator;
    private ExpandableLayoutListenerAdapter listener;
    private ValueAnimator animator;

    public ExpandableLinearLayout(Context context) {
        this(context, null);
    }

    /**
     * The attributes go only to LinearLayout in this stub, so the layout always starts open and
     * vertical and animates for a fixed 300 ms, unlike the library, which takes its expanded
     * state, duration, interpolator and orientation from its ael_ XML attributes.
     */
    public ExpandableLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** Kept for the caller; rows are measured afresh on each open anyway. */
    public void setInRecyclerView(boolean inRecyclerView) {
        this.inRecyclerView = inRecyclerView;
    }

    public void setInterpolator(TimeInterpolator interpolator) {
        this.interpolator = interpolator;
    }

    public void setListener(ExpandableLayoutListenerAdapter listener) {
        this.listener = listener;
    }

    /** Opens or closes at once, without animation or listener calls. */
    public void setExpanded(boolean expanded) {
        if (animator != null) animator.cancel();
        this.expanded = expanded;
        setHeight(expanded ? ViewGroup.LayoutParams.WRAP_CONTENT : 0);
    }

    /** Lays the children out afresh (after rows were added or removed). */
    public void initLayout() {
        requestLayout();
    }

    public void toggle() {
        if (expanded) collapse();
        else expand();
    }

    private void expand() {
        if (listener != null) listener.onPreOpen();
        int width = getWidth() > 0 ? getWidth() : ((View) getParent()).getWidth();
        measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        animateHeight(getHeight(), getMeasuredHeight(), true);
    }

    private void collapse() {
        if (listener != null) listener.onPreClose();
        animateHeight(getHeight(), 0, false);
    }

    private void animateHeight(int from, int to, final boolean expand) {
        if (animator != null) animator.cancel();
        expanded = expand;
        animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(300);
        if (interpolator != null) animator.setInterpolator(interpolator);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setHeight(animation.getAnimatedFraction() == 1f && expand
                        ? ViewGroup.LayoutParams.WRAP_CONTENT : (Integer) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    private void setHeight(int height) {
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params == null) return;
        params.height = height;
        setLayoutParams(params);
    }
}
