/*
 * Shows a ranking section made of a title image, an optionally clickable subtitle, and a tabbed
 * pager with one MallRankingPageView per Ranking that advances on its own every interval
 * milliseconds. bind builds the pager adapter and tabs, then starts or stops the timer. A Handler
 * re-posts RollRunnable, and the rolling flag, the attached flag and the statusBeforeTouch
 * snapshot decide together whether a post may switch the page. Attach, detach, user drags and page
 * selection each cancel or restart the pending post. The view also listens on the main thread for
 * site-switch events and recolors its inner layout from Config.channelId.
 */
package com.dorrodor.textile.shoppingmall.view.home;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.R2;
import com.dorrodor.textile.shoppingmall.model.home.Ranking;
import com.dorrodor.textile.shoppingmall.model.home.RankingModel;
import com.dorrodor.textile.shoppingmall.tools.HrefHelper;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.data.Bindable;
import com.jalrator.android.framework.ui.viewpager.BasePagerAdapter;
import com.jalrator.android.framework.ui.viewpager.ZViewPager;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.config.Config;
import com.jalrator.textile.common.eventbus.EventBusHelper;
import com.jalrator.textile.common.eventbus.SwitchSiteEvent;
import com.jalrator.textile.common.tools.ColorUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MallRankingView extends LinearLayout implements Bindable<RankingModel>, ViewPager.OnPageChangeListener {

    /**
     * Delay in milliseconds between automatic page advances; it seeds the per-instance interval
     * used in every postDelayed call.
     */
    public static final long INTERVAL = 4000;

    @BindView(R2.id.iv_title)
    ZImageView ivTitle;
    @BindView(R2.id.tv_sub_title)
    TextView tvSubTitle;
    @BindView(R2.id.view_pager)
    ZViewPager viewPager;
    @BindView(R2.id.tab_view)
    SmartTabLayout tabView;
    private BasePagerAdapter basePagerAdapter;
    @BindView(R2.id.layout)
    LinearLayout layout;


    public MallRankingView(Context context) {
        this(context, null);
    }

    /**
     * Must run after initViewPager has set the new adapter, so the tab strip is attached to the
     * pager's current pages.
     */
    private void initTabView() {
        tabView.setViewPager(viewPager);
    }

    private void initViewPager(final ArrayList<Ranking> data) {
        basePagerAdapter = new BasePagerAdapter() {
            @Override
            public int getCount() {
                return ListUtil.size(data);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Tab labels come from each ranking's item title.
                return data.get(position).getItem_title();
            }

            @Override
            protected View getView(Context context, int position) {
                // Pages are built only here and are always MallRankingPageView; rollSlide and
                // onPageSelected rely on this when they read cached views back from the adapter.
                MallRankingPageView mallRankingPageView = new MallRankingPageView(context);
                mallRankingPageView.bind(data.get(position));
                return mallRankingPageView;
            }
        };
        viewPager.setAdapter(basePagerAdapter);
        viewPager.addOnPageChangeListener(this);
    }

    /**
     * True only while the view is in a window; rollSlide checks it so that a roll still queued
     * after detaching does nothing.
     */
    private boolean attached;

    /**
     * Advances to the next page, wrapping around to the first. With 3 pages on page 2, (2 + 1) % 3
     * = 0, so the pager jumps back to page 0 without animation; from page 0 it moves smoothly to
     * page 1. The page change fires onPageSelected, which queues the next roll, so the cycle
     * continues without rollSlide posting itself.
     */
    private void rollSlide() {
        if (!attached) {
            return;
        }
        View cachedView = basePagerAdapter.getCachedView(getContext(), viewPager.getCurrentItem());
        // while the goods list of the current page is scrolling, postpone the page switch
        if (cachedView != null && cachedView instanceof MallRankingPageView
                && ((MallRankingPageView) cachedView).getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
            // While the current strip is moving, the switch is retried one interval later instead
            // of being dropped, as long as rolling is still on.
            if (basePagerAdapter.getCount() > 1) {
                handler.removeCallbacks(rollRunnable);
                if (rolling) {
                    handler.postDelayed(rollRunnable, interval);
                }
            }
            return;
        }

        int count = basePagerAdapter.getCount();
        int currentItem = viewPager.getCurrentItem();
        int itemPosition = (currentItem + 1) % count;
        viewPager.setCurrentItem(itemPosition, itemPosition != 0);
    }

    private boolean isLoop = true;
    /**
     * Per-instance delay, initialised from INTERVAL and used for every roll post.
     */
    private long interval = INTERVAL;
    private Handler handler;

    /**
     * 自动滚动
     */
    private boolean autoSwitch = true;

    /**
     * Delivered on the main thread because it changes view colors; the subscription is registered
     * in the constructor.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSwitchSiteEvent(SwitchSiteEvent event) {
        switchSite();
    }

    /**
     * Only channel ids 1, 2, 3, 4 and 6 set a color; any other value, such as "5", leaves the
     * layout background unchanged.
     */
    private void switchSite() {
        if ("1".equals(Config.channelId)) {
            layout.setBackgroundColor(getResources().getColor(R.color.color_main_color1));
        } else if ("2".equals(Config.channelId)) {
            layout.setBackgroundColor(getResources().getColor(R.color.color_main_color2));
        } else if ("3".equals(Config.channelId)) {
            layout.setBackgroundColor(getResources().getColor(R.color.color_main_color3));
        } else if ("4".equals(Config.channelId)) {
            layout.setBackgroundColor(getResources().getColor(R.color.color_main_color4));
        } else if ("6".equals(Config.channelId)) {
            layout.setBackgroundColor(getResources().getColor(R.color.color_main_color6));
        }
    }


    @Override
    protected void onAttachedToWindow() {
        // attached is set before resume, so the roll posted by resume is allowed to run when it
        // fires.
        attached = true;
        if (autoSwitch) {
            resume();
        }
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        attached = false;
        // Pausing is tied to autoSwitch as well, mirroring the resume in onAttachedToWindow.
        if (autoSwitch) {
            pause();
        }
        super.onDetachedFromWindow();
    }

    /**
     * Boxed so that null means no drag is being tracked; otherwise it holds whether rolling was on
     * when the drag began.
     */
    private Boolean statusBeforeTouch;

    @Override
    public void onPageScrollStateChanged(int state) {
        // A drag pauses rolling and takes the snapshot only on the first drag event. When the
        // pager settles or goes idle, rolling resumes only if the snapshot was true. For example,
        // if rolling is on and the user drags, the snapshot becomes true and rolling pauses; on
        // settling, resume runs and the snapshot is cleared to null.
        switch (state) {
            case ViewPager.SCROLL_STATE_SETTLING:
            case ViewPager.SCROLL_STATE_IDLE:
                if (statusBeforeTouch != null) {
                    if (statusBeforeTouch) {
                        resume();
                        statusBeforeTouch = null;
                    }
                }
                break;
            case ViewPager.SCROLL_STATE_DRAGGING:
                if (statusBeforeTouch == null) {
                    statusBeforeTouch = rolling;
                }
                pause();
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * When a page becomes current, its goods strip is rewound to the start and the roll timer
     * restarts, so each page is shown for a full interval.
     */
    @Override
    public void onPageSelected(int position) {
        if (basePagerAdapter == null) {
            return;
        }
        View cachedView = basePagerAdapter.getCachedView(getContext(), position);
        if (cachedView == null) {
            return;
        }
        // The cast holds because getView only ever creates MallRankingPageView.
        MallRankingPageView mallRankingPageView = (MallRankingPageView) cachedView;
        mallRankingPageView.scrollToPosition(0);
        // With a single page there is nothing to advance to, so no roll is scheduled.
        if (basePagerAdapter.getCount() > 1) {
            handler.removeCallbacks(rollRunnable);
            if (rolling) {
                handler.postDelayed(rollRunnable, interval);
            }
        }
    }

    private float ratio = 0.0000f;

    /**
     * Can be called any number of times; it clears the flag and removes any queued roll.
     */
    public void pause() {
        rolling = false;
        handler.removeCallbacks(rollRunnable);
    }

    /**
     * Needs an adapter with more than one page; the rolling check keeps a second post from being
     * queued while one is already running.
     */
    public void resume() {
        if (basePagerAdapter != null && basePagerAdapter.getCount() > 1) {
            if (rolling) {
                return;
            }
            rolling = true;
            handler.postDelayed(rollRunnable, interval);
        }
    }

    /**
     * Set only by resume and cleared only by pause; RollRunnable checks it before each switch.
     */
    private boolean rolling = false;
    private RollRunnable rollRunnable = new RollRunnable(this);

    /**
     * A static class holding the view only through a WeakReference, so a post still queued on the
     * handler does not by itself keep the view reachable.
     */
    private static class RollRunnable implements Runnable {

        WeakReference<MallRankingView> ref;

        public RollRunnable(MallRankingView e) {
            ref = new WeakReference<>(e);
        }

        @Override
        public void run() {
            MallRankingView rollNoticeView = ref.get();
            if (rollNoticeView == null) {
                return;
            }
            // A roll that was queued before pause but still runs does nothing.
            if (rollNoticeView.rolling) {
                rollNoticeView.rollSlide();
            }
        }
    }

    public MallRankingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout.inflate(context, R.layout.view_mall_ranking, this);
        ButterKnife.bind(this);
        EventBusHelper.register(context, this);
        viewPager.setScrollable(false);
        // The Handler is tied to the constructing thread's looper, so every roll runs on that
        // thread.
        handler = new Handler();
        // Applies the current channel color at once, without waiting for the first site-switch
        // event.
        switchSite();
    }

    @Override
    public void bind(final RankingModel data) {
        // Stops any running roll before the adapter is replaced, so no post fires against the old
        // pages.
        pause();
        // A null model leaves the view unchanged, with rolling stopped.
        if (data == null) {
            return;
        }
        setVisibility(VISIBLE);
        setBackgroundColor(ColorUtil.parseColorOrDefault(data.getBackground()));
        ivTitle.load(data.getTitle_imgurl());
        tvSubTitle.setText(data.getSubtitle());
        if (StringUtil.isNotEmpty(data.getSubtitle_href())) {
            tvSubTitle.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    HrefHelper.openHref(getContext(), data.getSubtitle_href());
                }
            });
        } else {
            // The old listener is cleared, so a link from an earlier binding does not stay active
            // on a subtitle that has no href.
            tvSubTitle.setOnClickListener(null);
        }
        initViewPager(data.getList());
        initTabView();
        // A non-empty list is required here, and resume further requires more than one page;
        // otherwise rolling stays off.
        if (autoSwitch && ListUtil.isNotEmpty(data.getList())) {
            resume();
        } else {
            pause();
        }
    }

}
