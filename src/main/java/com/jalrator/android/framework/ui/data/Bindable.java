package com.jalrator.android.framework.ui.data;

/**
 * An item view that shows one data item; adapters call bind for every (re)used row.
 */
public interface Bindable<T> {
  void bind(T data);
}
