/*
 * Keeps a row of tab views, one per page of the pager's adapter, in sync with the pager both ways.
 * Tapping a tab sets the pager's current page, and each page change recolours the tabs through the
 * provider and moves the indicator under the new one. setupWithViewPage registers both listeners
 * and builds the tabs, and buildTabs runs again whenever the pager's adapter changes. buildTabs
 * and select call the provider for each tab.
 */
package com.jalrator.android.framework.ui.viewpager;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Tab strip for a pager: one tab per page, built by the tab provider and titled from the
 * adapter's page titles, with an indicator line under the selected tab.
 */
public class ZTabLayout extends HorizontalScrollView {
  public interface BqTabProvider {
    View createTab(Context context, int position);

    void setTitle(View tab, int position, CharSequence title);

    void setSelectState(View tab, int position);

    void setNormalState(View tab, int position);
  }

  /**
   * Sole child of the scroll view; tab i is child i, which is how select and dispatchDraw find the
   * selected tab.
   */
  private final LinearLayout tabs;
  private final Paint indicatorPaint = new Paint();
  /**
   * 2 dp in pixels, e.g. 6 at density 3.
   */
  private final int indicatorHeight;
  private int indicatorWidth;
  private BqTabProvider tabProvider;
  private ViewPager viewPager;
  /**
   * Index of the highlighted tab; when no child exists at it, getChildAt returns null and no
   * indicator is drawn.
   */
  private int selected;

  public ZTabLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Stretches the row to at least the scroll view's width, so the weighted tabs share the whole
    // width.
    setFillViewport(true);
    setHorizontalScrollBarEnabled(false);
    tabs = new LinearLayout(context);
    addView(tabs, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    indicatorHeight = Math.round(2 * getResources().getDisplayMetrics().density);
    indicatorWidth = Math.round(30 * getResources().getDisplayMetrics().density);
  }

  public void setIndicatorWidth(int indicatorWidth) {
    this.indicatorWidth = indicatorWidth;
    invalidate();
  }

  public void setSelectIndicatorColor(int color) {
    indicatorPaint.setColor(color);
    invalidate();
  }

  public void setTabProvider(BqTabProvider tabProvider) {
    this.tabProvider = tabProvider;
  }

  /** Needs the tab provider first. Tabs are rebuilt whenever the pager gets another adapter. */
  public void setupWithViewPage(ZViewPager viewPager) {
    this.viewPager = viewPager;
    viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
      @Override
      public void onPageSelected(int position) {
        // Keeps the tab states in step when the page changes by swipe or by a tab tap.
        select(position);
      }
    });
    viewPager.addOnAdapterChangeListener(new ViewPager.OnAdapterChangeListener() {
      @Override
      public void onAdapterChanged(ViewPager pager, PagerAdapter oldAdapter, PagerAdapter newAdapter) {
        // Tab count and titles come from the adapter, so a new adapter needs new tabs.
        buildTabs();
      }
    });
    buildTabs();
  }

  private void buildTabs() {
    tabs.removeAllViews();
    PagerAdapter adapter = viewPager.getAdapter();
    int count = adapter == null ? 0 : adapter.getCount();
    for (int i = 0; i < count; i++) {
      final int position = i;
      View tab = tabProvider.createTab(getContext(), i);
      tabProvider.setTitle(tab, i, adapter.getPageTitle(i));
      tab.setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View v) {
          viewPager.setCurrentItem(position);
        }
      });
      // Width 0 with weight 1 gives every tab an equal share of the row.
      tabs.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
    }
    // Rebuilt tabs have no state yet; selecting the pager's current page sets the normal or
    // selected state on each.
    select(viewPager.getCurrentItem());
  }

  private void select(int position) {
    selected = position;
    for (int i = 0; i < tabs.getChildCount(); i++) {
      if (i == position) {
        tabProvider.setSelectState(tabs.getChildAt(i), i);
      } else {
        tabProvider.setNormalState(tabs.getChildAt(i), i);
      }
    }
    invalidate();
  }

  @Override
  protected void dispatchDraw(Canvas canvas) {
    super.dispatchDraw(canvas);
    View tab = tabs.getChildAt(selected);
    if (tab != null) {
      float center = (tab.getLeft() + tab.getRight()) / 2f;
      // Centres the indicator under the tab: a tab spanning 0 to 200 with width 30 gets a bar from
      // 85 to 115 in the bottom indicatorHeight pixels.
      canvas.drawRect(center - indicatorWidth / 2f, getHeight() - indicatorHeight, center + indicatorWidth / 2f, getHeight(), indicatorPaint);
    }
  }
}
