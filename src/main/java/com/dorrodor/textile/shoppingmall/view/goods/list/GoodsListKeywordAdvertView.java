/*
 * Shows keyword adverts on two ViewPager pages and turns between them automatically. setData
 * splits the list into a first page of up to six items and a second page of the next up to six. It
 * picks the starting page by flipping a value kept in settings, and rolls only when the second
 * page has items. Rolling is a loop: resume posts RollRunnable after the interval, the runnable
 * turns the page, and onPageSelected posts it again while rolling is set. A drag pauses the loop,
 * which resumes once the pager settles if it was rolling before. onDestroy drops any pending
 * callback.
 */
package com.dorrodor.textile.shoppingmall.view.goods.list;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.R2;
import com.dorrodor.textile.shoppingmall.model.goods.KeywordAdvertModel;
import com.jalrator.android.framework.ui.viewpager.BasePagerAdapter;
import com.jalrator.android.framework.ui.viewpager.ZViewPager;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.textile.common.setting.SettingManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Random;

public class GoodsListKeywordAdvertView extends LinearLayout implements ViewPager.OnPageChangeListener {
    /**
     * Delay between automatic page turns: 5000 ms.
     */
    public static final long INTERVAL = 5 * 1000;
    @BindView(R2.id.view_pager)
    ZViewPager viewPager;

    ArrayList<KeywordAdvertModel.ContentBean.KeywordAdvertBean> firstList = new ArrayList<>();
    ArrayList<KeywordAdvertModel.ContentBean.KeywordAdvertBean> secondList = new ArrayList<>();

    /**
     * Index of the page shown first, 0 or 1; it alternates between setData calls through the
     * stored setting.
     */
    private int abscale;    //对照组
    private BasePagerAdapter basePagerAdapter;
    private Handler handler;
    /**
     * Three states: null means no drag is in progress; otherwise it holds whether rolling was on
     * when the drag began.
     */
    private Boolean statusBeforeTouch;
    /**
     * RollRunnable is a static nested class that reaches the view through a WeakReference, so a
     * queued callback does not strongly hold the view.
     */
    private RollRunnable rollRunnable = new RollRunnable(this);

    private long interval = INTERVAL;
    private boolean rolling = false;
    private final String AB_KEYWORD_ADVERT_KEY = "abKeywordAdvertKey";

    public GoodsListKeywordAdvertView(Context context) {
        this(context, null);
    }

    public GoodsListKeywordAdvertView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GoodsListKeywordAdvertView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private ArrayList<KeywordAdvertModel.ContentBean.KeywordAdvertBean> getFirstList(ArrayList<KeywordAdvertModel.ContentBean.KeywordAdvertBean> list) {
        ArrayList<KeywordAdvertModel.ContentBean.KeywordAdvertBean> newList = new ArrayList<>();
        // For example, 15 items give indices 0 to 5 here, and 4 items are all copied.
        if (ListUtil.size(list) > 6) {
            for (int i = 0; i < 6; i++) {
                newList.add(list.get(i));
            }
        } else {
            newList.addAll(list);
        }
        return newList;
    }

    private ArrayList<KeywordAdvertModel.ContentBean.KeywordAdvertBean> getSecondList(ArrayList<KeywordAdvertModel.ContentBean.KeywordAdvertBean> list) {
        ArrayList<KeywordAdvertModel.ContentBean.KeywordAdvertBean> newList = new ArrayList<>();
        // The second page takes indices 6 up to 11. With 15 items it gets 6 to 11, and items 12 to
        // 14 appear on neither page. With 8 items it gets 6 and 7, and with 6 or fewer it stays
        // empty.
        int maxCount = ListUtil.size(list) > 12 ? 12 : ListUtil.size(list);

        if (ListUtil.size(list) > 6) {
            for (int i = 6; i < maxCount; i++) {
                newList.add(list.get(i));
            }
        }
        return newList;
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_good_list_keyword_advert, this);
        ButterKnife.bind(this, this);
        // new Handler() binds to the looper of the thread running the constructor, so the rolling
        // runnable runs on that thread.
        handler = new Handler();
        initViewPager(viewPager);
    }

    private void initViewPager(ZViewPager viewPager) {
        viewPager.setScrollable(false);
        viewPager.setAdapter(basePagerAdapter = new BasePagerAdapter() {
            @Override
            protected View getView(Context context, int position) {

                if (position == 0) {
                    KeywordAdvertPageView contentView = new KeywordAdvertPageView(context);
                    contentView.setData(firstList);
                    return contentView;
                } else if (position == 1) {
                    KeywordAdvertPageView contentView = new KeywordAdvertPageView(context);
                    contentView.setData(secondList);
                    return contentView;
                }
                return null;
            }

            @Override
            public int getCount() {
                // There are always two pages, even when the second list is empty; setData avoids
                // starting on or rolling to that empty page.
                return 2;
            }
        });
        viewPager.addOnPageChangeListener(this);
    }

    private void onAbscale() {
        // Flips 0 to 1; any other value becomes 0.
        if (abscale == 0)
            abscale = 1;
        else
            abscale = 0;
    }


    public void onDestroy() {
        handler.removeCallbacks(rollRunnable);
    }

    private void pause() {
        rolling = false;
        handler.removeCallbacks(rollRunnable);
    }

    /**
     * Returns early with no adapter, fewer than two pages, or rolling already on, so repeated
     * calls do not queue a second runnable.
     */
    private void resume() {
        if (basePagerAdapter == null) {
            return;
        }
        if (basePagerAdapter.getCount() <= 1) {
            return;
        }
        if (rolling) {
            return;
        }
        rolling = true;
        // Posts only the first turn; later turns are posted from onPageSelected.
        handler.postDelayed(rollRunnable, interval);
    }

    private void rollSlide() {
        final int currentItem = viewPager.getCurrentItem();
        // With two pages, page 0 moves to page 1 with animation, and page 1 jumps back to page 0
        // without animation.
        int nextItem = (currentItem + 1) % basePagerAdapter.getCount();
        viewPager.setCurrentItem(nextItem, nextItem == 0 ? false : true);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        switch (state) {
            // Idle and settling end a drag. Rolling restarts only if it was on before the drag,
            // and the saved state is then reset to null.
            case ViewPager.SCROLL_STATE_IDLE:
            case ViewPager.SCROLL_STATE_SETTLING:
                if (statusBeforeTouch != null && statusBeforeTouch) {
                    resume();
                    statusBeforeTouch = null;
                }
                break;
            default:
                // Only the first event of a drag records the prior state, because pause below sets
                // rolling to false.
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

    @Override
    public void onPageSelected(int position) {
        if (basePagerAdapter == null)
            return;
        // Nothing is rescheduled until the adapter has a cached view for the selected page.
        if (basePagerAdapter.getCachedView(getContext(), position) == null)
            return;

        if (basePagerAdapter.getCount() > 1) {
            // Removing the callback before reposting restarts the full interval after each page
            // change and keeps at most one callback pending.
            handler.removeCallbacks(rollRunnable);
            if (rolling) {
                handler.postDelayed(rollRunnable, interval);
            }
        }
    }

    private static class RollRunnable implements Runnable {
        WeakReference<GoodsListKeywordAdvertView> weakReference;

        public RollRunnable(GoodsListKeywordAdvertView view) {
            weakReference = new WeakReference<GoodsListKeywordAdvertView>(view);
        }

        @Override
        public void run() {
            GoodsListKeywordAdvertView view = weakReference.get();
            if (view == null) {
                return;
            }
            // A turn happens only while rolling is still set when the callback fires.
            if (view.rolling) {
                view.rollSlide();
            }
        }
    }

    public void setData(ArrayList<KeywordAdvertModel.ContentBean.KeywordAdvertBean> list) {
        // The fields are replaced before the pages are fetched, so any page the adapter builds
        // later in getView reads the new lists.
        firstList = getFirstList(list);
        secondList = getSecondList(list);

        ((KeywordAdvertPageView) basePagerAdapter.getCachedView(getContext(), 0)).setData(firstList);
        ((KeywordAdvertPageView) basePagerAdapter.getCachedView(getContext(), 1)).setData(secondList);

        //从SP中获取当前的数据，如果没有就随机生成一份
        abscale = SettingManager.getInt(AB_KEYWORD_ADVERT_KEY, !new Random().nextBoolean() ? 1 : 0);
        // The stored value, or a random 0 or 1 when none is stored, is flipped, so calls
        // alternate. With stored 0, page 1 is shown and 1 is stored; the next call shows page 0.
        onAbscale();

        //如果第二组数据没有，就只显示第一组的数据
        if (abscale > 0) {
            // An empty second page forces page 0, and 0 is what gets stored.
            if (ListUtil.isEmpty(secondList)) {
                abscale = 0;
            }
        }
        viewPager.setCurrentItem(abscale);
        // Saved so the next setData flips from this value.
        SettingManager.putInt(AB_KEYWORD_ADVERT_KEY, abscale);

        //只有在多组数据中才滚动
        if (ListUtil.isNotEmpty(secondList)) {
            // resume returns early when rolling is already on, so a repeated setData keeps the
            // pending timer.
            resume();
        } else {
            // With only the first page filled, the loop stops and the pager stays on page 0.
            pause();
        }
    }
}
