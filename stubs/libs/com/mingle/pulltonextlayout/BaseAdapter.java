// Stand-in for mingle pulltonextlayout's BaseAdapter (outside library, not served here).
package com.mingle.pulltonextlayout;

import android.view.View;

import java.util.List;

/** Puts each item's content into the container PullToNextLayout shows for it. */
public abstract class BaseAdapter<T> {
    protected List<T> list;

    public BaseAdapter(List<T> list) {
        this.list = list;
    }

    public int getCount() {
        return list == null ? 0 : list.size();
    }

    /** Called when the layout lets go of this adapter. */
    protected abstract void cleanAll();

    protected abstract void attachContentView(PullToNextEntity entity);

    protected abstract void detachContentView(PullToNextEntity entity);

    protected abstract View getContentView(int position);

    public abstract void setOnItemVisibility(int position, boolean isVisibility);
}
