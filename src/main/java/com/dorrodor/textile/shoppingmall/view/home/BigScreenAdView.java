/*
 * Shows a carousel of BIgScreenAdPageView pages, one per special item of a TemplateModel, with a
 * rectangle indicator below and automatic flipping after each interval. bind tears down the old
 * pager and builds a new ZViewPager and indicator. It starts rolling when there is more than one
 * page. Flipping runs through a Handler: RollRunnable calls rollSlide, the page change this causes
 * reaches onPageSelected, and that re-posts RollRunnable, so the loop continues while rolling
 * stays true. A user drag pauses rolling, and the earlier state comes back when the pager settles.
 */
package com.dorrodor.textile.shoppingmall.view.home;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.home.Template;
import com.dorrodor.textile.shoppingmall.model.home.TemplateModel;
import com.jalrator.android.framework.ui.data.Bindable;
import com.jalrator.android.framework.ui.viewpager.BasePagerAdapter;
import com.jalrator.android.framework.ui.viewpager.ZViewPager;
import com.jalrator.android.framework.ui.widget.Indicator;
import com.jalrator.android.framework.ui.widget.RectIndicator;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ListUtil;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 大屏广告
 *
 */
public class BigScreenAdView extends LinearLayout implements Bindable<TemplateModel> ,ViewPager.OnPageChangeListener{
    /**
     * Default delay between automatic flips, in milliseconds.
     */
    public static final long INTERVAL = 4000;
    private long interval = INTERVAL;
    private boolean autoSwitch = true;
    private BasePagerAdapter basePagerAdapter;
    private ZViewPager zViewPager;
    private Indicator indicator;
    /**
     * True while automatic flipping is active. Each run of rollRunnable checks it, and pause and
     * resume are the only places that change it.
     */
    private boolean rolling = false;
    private Handler handler;
    private RollRunnable rollRunnable = new RollRunnable(this);
    /**
     * Rolling state saved at the start of a drag, or null when no drag is being tracked. It is a
     * three-state Boolean so that a drag begun while paused is not resumed afterwards.
     */
    private Boolean statusBeforeTouch;
    private int indicatorGravity = Gravity.CENTER_HORIZONTAL|Gravity.BOTTOM;

    public BigScreenAdView(Context context) {
        super(context);
        initView();
    }



    private void initView() {
        this.setOrientation(VERTICAL);
        this.setBackground(getResources().getDrawable(R.drawable.bg_rect_white_big));
        LinearLayout.LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        int margin = DensityUtil.dip2px(getContext(), 10);
        layoutParams.topMargin = margin;
        layoutParams.leftMargin = layoutParams.rightMargin = margin / 2;
        this.setLayoutParams(layoutParams);
        // Created on the constructing thread's looper, so posted flips run on that thread.
        handler = new Handler();
    }

    private void initViewPager(final List<Template> data) {
        zViewPager = new ZViewPager(getContext());
        basePagerAdapter = new BasePagerAdapter() {
            @Override
            public int getCount() {
                return ListUtil.size(data);
            }

            @Override
            protected View getView(Context context, int position) {
                BIgScreenAdPageView view = new BIgScreenAdPageView(context);
                view.bind(data.get(position));
                return view;
            }
        };
        zViewPager.setAdapter(basePagerAdapter);
        zViewPager.addOnPageChangeListener(this);
        addView(zViewPager);
    }

    private void rollSlide(){
        View cachedView = basePagerAdapter.getCachedView(getContext(), zViewPager.getCurrentItem());
        // 当前页的商品列表仍在滚动时推迟翻页
        if (cachedView == null ||
                !(cachedView instanceof   BIgScreenAdPageView) ||
                        ((BIgScreenAdPageView)cachedView).getScrollState() == RecyclerView.SCROLL_STATE_IDLE ) {
            // Wraps past the last page. For example, with 3 pages, page 2 goes to (2 + 1) % 3 = 0,
            // and that jump back to the start is made without animation.
            int nextPos = (zViewPager.getCurrentItem() + 1) % basePagerAdapter.getCount();
            // No new flip is posted here: the selection change reaches onPageSelected, which
            // schedules the next one.
            zViewPager.setCurrentItem(nextPos, !(nextPos == 0));
        } else {
            if(basePagerAdapter.getCount()>1) {
                // Removing before posting keeps at most one pending flip.
                handler.removeCallbacks(rollRunnable);
                if (!rolling) {
                    return;
                }
                handler.postDelayed(rollRunnable, interval);
            }
        }
    }

    /**
     * 指示器
     */
    public void initIndicator(){
        indicator = new RectIndicator(getContext()) ;
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        int margin = DensityUtil.dip2px(getContext(), 10);
        layoutParams.bottomMargin = layoutParams.topMargin = layoutParams.rightMargin = layoutParams.leftMargin = margin;
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        indicator.setLayoutParams(layoutParams);
        this.addView(indicator);
        indicator.setCount(basePagerAdapter.getCount());
        // With no pages there is no position to show.
        if (basePagerAdapter.getCount() > 0) {
            indicator.setPosition(zViewPager.getCurrentItem() % basePagerAdapter.getCount());
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // SETTLING counts as finished so rolling resumes as soon as a drag is released. When no
        // drag was recorded, statusBeforeTouch is null and nothing changes.
        if (state == ViewPager.SCROLL_STATE_IDLE || state == ViewPager.SCROLL_STATE_SETTLING) {
            if(statusBeforeTouch != null && statusBeforeTouch) {
                resume();
            }
            statusBeforeTouch = null;
        } else {
            // Only the first non-idle state of a drag records the earlier rolling state. pause()
            // below sets rolling to false, so later callbacks would otherwise record false.
            if(statusBeforeTouch == null) {
                statusBeforeTouch = rolling;
            }
            pause();
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (basePagerAdapter == null) {
            return;
        }
        indicator.setPosition(position % basePagerAdapter.getCount());
        View cachedView = basePagerAdapter.getCachedView(getContext(), position);
        if (cachedView == null) {
            return;
        }
        ((BIgScreenAdPageView) cachedView).scrollToPosition(0);
        // Restarts the delay from this selection, so a page reached by hand also gets a full
        // interval before the next automatic flip.
        if(basePagerAdapter.getCount() > 1) {
            handler.removeCallbacks(rollRunnable);
            if(!rolling) {
                return;
            }
            handler.postDelayed(rollRunnable, interval);
        }
    }

    public void pause(){
        rolling = false;
        handler.removeCallbacks(rollRunnable);
    }

    public void resume(){
        // A single page or no pages never rolls, and the rolling check prevents a second pending
        // flip.
        if(basePagerAdapter == null || basePagerAdapter.getCount() <= 1) {
            return;
        }
        if(rolling) {
            return;
        }
        rolling = true;
        handler.postDelayed(rollRunnable, interval);
    }

    private static class RollRunnable implements Runnable{
        WeakReference<BigScreenAdView> ref ;

        public RollRunnable(BigScreenAdView adView){
            ref = new WeakReference<>(adView);
        }

        @Override
        public void run() {
            // The view may already be collected, in which case the queued flip is dropped.
            BigScreenAdView adView = ref.get() ;
            if( adView == null ){
                return;
            }
            if(adView.rolling){
                adView.rollSlide();
            }
        }
    }

    @Override
    public void bind(TemplateModel data) {
        // Pausing first drops any flip still queued from a previous bind, and that bind's pager and
        // indicator go, before the new pager is built.
        pause();
        removeAllViews();
        List<Template> specialitems = data.getSpecialitems();
        initViewPager(specialitems);
        initIndicator();
        if(autoSwitch && ListUtil.isNotEmpty(data.getSpecialitems())){
            resume();
        }else{
            pause();
        }
    }

    public BigScreenAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }
}
