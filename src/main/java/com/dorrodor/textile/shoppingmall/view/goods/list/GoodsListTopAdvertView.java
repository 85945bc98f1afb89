/*
 * Shows a banner of advert images in a pager that advances by itself and opens an advert's link
 * when its image is tapped. setData replaces the list, refreshes the adapter, jumps to the first
 * page, and starts or stops rolling depending on whether more than one advert is present. Rolling
 * runs on a Handler: resume posts a RollRunnable after the interval, the runnable calls rollSlide
 * to move one page, and onPageSelected posts it again while rolling is true, which keeps the loop
 * going. Page scroll states pause rolling during a drag and restore it afterwards.
 */
package com.dorrodor.textile.shoppingmall.view.goods.list;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.goods.KeywordAdvertModel;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.viewpager.BasePagerAdapter;
import com.jalrator.android.framework.ui.viewpager.ZViewPager;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.router.Router;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * 商品列表顶部广告横幅view
 */

public class GoodsListTopAdvertView extends LinearLayout implements ViewPager.OnPageChangeListener {

    /**
     * Delay between automatic page changes, in milliseconds as Handler.postDelayed expects.
     */
    public static final long INTERVAL = 5000;
    ArrayList<KeywordAdvertModel.ContentBean.KeywordAdvertBean> mAdvertList=new ArrayList<>();
    ZViewPager viewPager;
    private Handler handler;
    private BasePagerAdapter basePagerAdapter;
    /**
     * A single instance shared by resume, pause, onPageSelected and onDestroy, so each of them can
     * remove the one pending roll by identity.
     */
    private RollRunnable rollRunnable = new RollRunnable(this);
    private long interval = INTERVAL;
    /**
     * True while automatic rolling is active. The runnable checks it, so a roll that fires after
     * pause does nothing.
     */
    private boolean rolling = false;
    /**
     * Null means no drag is in progress. Otherwise it remembers whether rolling was on when the
     * drag began.
     */
    private Boolean statusBeforeTouch;

    public GoodsListTopAdvertView(Context context) {
        this(context,null);
    }

    public GoodsListTopAdvertView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GoodsListTopAdvertView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_good_list_top_advert, this);
        viewPager=(ZViewPager)view.findViewById(R.id.view_pager);
        handler = new Handler();
        initViewPager(viewPager);
    }

    private void initViewPager(ZViewPager viewPager) {

        viewPager.setScrollable(false);
        viewPager.setAdapter(basePagerAdapter = new BasePagerAdapter() {
            @Override
            public int getCount() {
                return mAdvertList.size();
            }

            @Override
            protected View getView(Context context, int position) {
                View view = LayoutInflater.from(context).inflate(R.layout.item_goods_list_top_adv, null);
                ZImageView imageView = (ZImageView) view.findViewById(R.id.zImage);
                // Guards against a position beyond the current list. Such a page, or one with a
                // null advert, shows no image, and tapping it does nothing.
                if (position < ListUtil.size(mAdvertList)) {
                    final KeywordAdvertModel.ContentBean.KeywordAdvertBean advertBean = mAdvertList.get(position);
                    if (advertBean!=null) {
                        String url = mAdvertList.get(position).getImage();
                        if (StringUtil.isNotEmpty(url)) {
                            imageView.load(url);
                        }
                    }
                    imageView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // 点击跳转
                            if (advertBean!=null){
                                String link=advertBean.getUrl();
                                if (StringUtil.isNotEmpty(link)){
                                    Router.open(getContext(),advertBean.getUrl());
                                }
                            }
                        }
                    });
                }

                return view;
            }
        });

        viewPager.addOnPageChangeListener(this);
    }

    private void pause() {
        rolling = false;
        // Clearing the flag alone is not enough, since an already posted runnable would still be
        // queued. Removing it cancels the pending roll.
        handler.removeCallbacks(rollRunnable);
    }

    private void resume() {
        // An empty list or a single page never rolls. The rolling check keeps a second call from
        // posting a second runnable.
        if (basePagerAdapter == null || basePagerAdapter.getCount() <= 1) {
            return;
        }
        if (rolling) {
            return;
        }
        rolling = true;
        handler.postDelayed(rollRunnable, interval);
    }

    /**
     * Holds the view only weakly, so a runnable still queued on the Handler does not keep a
     * discarded banner alive.
     */
    private static class RollRunnable implements Runnable {

        WeakReference<GoodsListTopAdvertView> weakReference;

        public RollRunnable(GoodsListTopAdvertView banner) {
            weakReference = new WeakReference<>(banner);
        }

        @Override
        public void run() {
            GoodsListTopAdvertView banner = weakReference.get();
            if (banner == null) {
                return;
            }
            if (banner.rolling) {
                banner.rollSlide();
            }
        }
    }

    private void rollSlide() {
        int position = viewPager.getCurrentItem();
        position++;
        // Wraps to the first page after the last: with 3 adverts on page 2, 3 % 3 gives 0. The
        // jump back to 0 is not animated, while forward moves are.
        position = position % basePagerAdapter.getCount();
        viewPager.setCurrentItem(position, position != 0);
    }

    public void onDestroy() {
        // Only removes the pending roll; the rolling flag stays as it was.
        handler.removeCallbacks(rollRunnable);
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Any state other than idle or settling counts as a drag here. The first drag state
        // records the rolling flag once and pauses. When the pager settles or goes idle, rolling
        // resumes only if it was on before the drag, and the record is cleared.
        if (state == ViewPager.SCROLL_STATE_IDLE || state == ViewPager.SCROLL_STATE_SETTLING) {
            if (statusBeforeTouch != null && statusBeforeTouch) {
                resume();
                statusBeforeTouch = null;
            }
        } else {
            if (statusBeforeTouch == null) {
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
        // If the adapter has no cached view for this page, the timer is not rescheduled.
        View currentView = basePagerAdapter.getCachedView(getContext(), position);
        if (currentView == null) {
            return;
        }
        if (basePagerAdapter.getCount() > 1) {
            // Removing before posting restarts the full interval from this page change and avoids
            // two queued rolls.
            handler.removeCallbacks(rollRunnable);
            if (rolling) {
                handler.postDelayed(rollRunnable, interval);
            }
        }

    }

    public void setData(ArrayList<KeywordAdvertModel.ContentBean.KeywordAdvertBean> bannerList) {
        // A null or empty list is ignored and the current adverts stay. Otherwise the caller's
        // list is kept as given, not copied.
        if (ListUtil.isNotEmpty(bannerList)){
            this.mAdvertList=bannerList;
            basePagerAdapter.notifyDataSetChanged();
            viewPager.setCurrentItem(0);
            if (ListUtil.size(bannerList)>1){
                resume();
            }else{
                pause();
            }
        }
    }
}
