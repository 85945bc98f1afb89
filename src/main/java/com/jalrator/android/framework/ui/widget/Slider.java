/*
 * Shows pages from a SliderProvider in a ViewPager, with an Indicator laid over it, and can
 * advance one page on a timer. For more than one item, the adapter reports count * LOOPS pages and
 * maps page p to item p % count, so paging looks endless in both directions from a start in the
 * middle. Every event that can change whether the timer should run goes through scheduleRoll: a
 * new provider, a data change, a page selection, attach, pause, resume, or a settings change.
 * scheduleRoll cancels any pending roll before posting a new one, so at most one roll is queued.
 */
package com.jalrator.android.framework.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Pages from a SliderProvider in an endless pager (page p shows item p % count), with an
 * indicator and, unless switched off, rolling to the next page every interval.
 */
public class Slider extends FrameLayout {

    public interface OnSlideClickListener {
        void onSlideClick(Slider slider, int position);
    }

    public interface SliderProvider {
        int getCount();

        View getView(Context context, int position, View convertView);
    }

    /** Pages per item in the endless pager; it starts in the middle. */
    private static final int LOOPS = 1000;

    private final ViewPager pager;
    private Indicator indicator;
    private SliderProvider provider;
    private OnSlideClickListener onSlideClickListener;
    /**
     * This is width over height. A value of 0 or less leaves measuring to the parent's specs.
     */
    private float ratio;
    private boolean autoSwitch = true;
    /**
     * Set by pause and cleared by resume. While it is set, no roll is posted.
     */
    private boolean paused;
    /**
     * Milliseconds between automatic page moves.
     */
    private int rollingInterval = 3000;
    private int indicatorGravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;

    private final Runnable roll = new Runnable() {
        @Override
        public void run() {
            if (getDataCount() > 1) {
                // Moves one page forward with animation, and onPageSelected then restarts the
                // wait. The scheduleRoll below keeps the timer going even when no page change is
                // reported.
                pager.setCurrentItem(pager.getCurrentItem() + 1, true);
            }
            scheduleRoll();
        }
    };

    private final PagerAdapter adapter = new PagerAdapter() {
        @Override
        public int getCount() {
            int n = getDataCount();
            // For example, 4 items give 4000 pages. A single item gives one page, which cannot be
            // swiped away and never rolls.
            return n > 1 ? n * LOOPS : n;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // For example, with 4 items, page 2001 shows item 1. The click listener reports the
            // item index, not the page index.
            final int index = position % getDataCount();
            View view = provider.getView(getContext(), index, null);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onSlideClickListener != null) {
                        onSlideClickListener.onSlideClick(Slider.this, index);
                    }
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            // Delegates to the overridable getItemPosition, whose default keeps existing pages in
            // place when notifyDataSetChanged is called.
            return Slider.this.getItemPosition();
        }
    };

    public Slider(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                Slider.this.onPageSelected(position);
            }
        });
        setIndicatorType(0);
    }

    public void setSliderProvider(SliderProvider provider) {
        this.provider = provider;
        // The pager is detached and attached again so that pages from the previous provider are
        // destroyed and rebuilt from the new one.
        pager.setAdapter(null);
        pager.setAdapter(adapter);
        int n = getDataCount();
        // The pager starts in the middle of the loop at a multiple of n, so item 0 shows with room
        // to swipe backwards. For example, n = 4 gives page 2000, and 2000 % 4 = 0.
        pager.setCurrentItem(n > 1 ? n * (LOOPS / 2) : 0, false);
        indicator.setCount(n);
        indicator.setPosition(0);
        scheduleRoll();
    }

    public void notifyDataSetChanged() {
        adapter.notifyDataSetChanged();
        // The indicator's mark count is refreshed to match, and the timer is re-evaluated because
        // crossing one item turns rolling on or off.
        indicator.setCount(getDataCount());
        scheduleRoll();
    }

    public int getDataCount() {
        return provider == null ? 0 : provider.getCount();
    }

    public Indicator getIndicator() {
        return indicator;
    }

    /** What the pager's adapter answers for a page after notifyDataSetChanged. */
    public Integer getItemPosition() {
        return PagerAdapter.POSITION_UNCHANGED;
    }

    public void onPageSelected(int position) {
        int n = getDataCount();
        if (n > 0) {
            // The page index is reduced to an item index for the indicator. A manual swipe also
            // restarts the wait for the next roll.
            indicator.setPosition(position % n);
        }
        scheduleRoll();
    }

    /** Fixes width / height; the height follows the width. */
    public void setRatio(float widthOverHeight) {
        ratio = widthOverHeight;
        requestLayout();
    }

    public void setAutoSwitch(boolean autoSwitch) {
        this.autoSwitch = autoSwitch;
        scheduleRoll();
    }

    public void setRollingInterval(int millis) {
        rollingInterval = millis;
        scheduleRoll();
    }

    public void pause() {
        paused = true;
        removeCallbacks(roll);
    }

    public void resume() {
        paused = false;
        scheduleRoll();
    }

    private void scheduleRoll() {
        removeCallbacks(roll);
        // Any one of these blocks the timer: auto-switch off, paused, or fewer than two items.
        if (autoSwitch && !paused && getDataCount() > 1) {
            postDelayed(roll, rollingInterval);
        }
    }

    public void setIndicatorGravity(int gravity) {
        // The gravity is also kept in indicatorGravity, so a new indicator from setIndicatorType
        // gets the same placement.
        indicatorGravity = gravity;
        ((LayoutParams) indicator.getLayoutParams()).gravity = gravity;
        indicator.requestLayout();
    }

    /** 1: bars (RectIndicator); otherwise dots. */
    public void setIndicatorType(int type) {
        Indicator old = indicator;
        // Any type other than 1 gives dots. The old indicator view is replaced, and the new one
        // gets 10 dp margins, the stored gravity and the current count. Its position starts at 0.
        indicator = type == 1 ? new RectIndicator(getContext()) : new Indicator(getContext());
        if (old != null) {
            removeView(old);
        }
        int margin = (int) (10 * getResources().getDisplayMetrics().density);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, indicatorGravity);
        lp.setMargins(margin, margin, margin, margin);
        addView(indicator, lp);
        indicator.setCount(getDataCount());
    }

    public void setOnSlideClickListener(OnSlideClickListener listener) {
        onSlideClickListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (ratio > 0) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // The height is forced from the width. For example, 1080 px wide at ratio 2 gives
            // exactly 540 px.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (width / ratio), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        scheduleRoll();
    }

    @Override
    protected void onDetachedFromWindow() {
        // A pending roll is dropped so it cannot fire while the view is detached, and
        // onAttachedToWindow schedules it again.
        removeCallbacks(roll);
        super.onDetachedFromWindow();
    }
}
