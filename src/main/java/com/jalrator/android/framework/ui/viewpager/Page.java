package com.jalrator.android.framework.ui.viewpager;

/**
 * A view shown as one page of a pager or a tab. BasePagerAdapter calls onPageInit once, when it
 * first puts the page into the pager; hosts call onPageShow and onPageHide as the page comes and
 * goes.
 */
public interface Page {
  void onPageInit();

  void onPageShow();

  void onPageHide();
}
