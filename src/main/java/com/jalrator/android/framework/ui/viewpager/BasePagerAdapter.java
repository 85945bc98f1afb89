package com.jalrator.android.framework.ui.viewpager;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

/**
 * Pager adapter over views. Each position's view is built once by getView and then kept, so a
 * page keeps its state when the pager drops it and comes back to it.
 */
public abstract class BasePagerAdapter extends PagerAdapter {
  private final SparseArray<View> views = new SparseArray<>();

  protected abstract View getView(Context context, int position);

  /** The view of the position, built now if it does not exist yet. */
  public View getCachedView(Context context, int position) {
    View view = views.get(position);
    if (view == null) {
      view = getView(context, position);
      views.put(position, view);
    }
    return view;
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    boolean created = views.get(position) == null;
    View view = getCachedView(container.getContext(), position);
    if (view.getParent() instanceof ViewGroup) {
      ((ViewGroup) view.getParent()).removeView(view);
    }
    container.addView(view);
    if (created && view instanceof Page) {
      ((Page) view).onPageInit();
    }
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
}
