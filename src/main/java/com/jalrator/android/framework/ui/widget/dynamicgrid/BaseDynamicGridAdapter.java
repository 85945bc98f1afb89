package com.jalrator.android.framework.ui.widget.dynamicgrid;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/** Items of a DynamicGridView, which moves them while the user drags. */
public abstract class BaseDynamicGridAdapter extends BaseAdapter {

    private final List<Object> items = new ArrayList<>();

    /** The column count is the grid's own (android:numColumns); it is taken for the callers' sake. */
    protected BaseDynamicGridAdapter(Context context, int columnCount) {
    }

    public void add(Object item) {
        items.add(item);
    }

    public void clear() {
        items.clear();
    }

    /** Moves the item at from to position to. */
    public void reorder(int from, int to) {
        items.add(to, items.remove(from));
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
