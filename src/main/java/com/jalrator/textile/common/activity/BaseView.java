/*
 * Contract for a view that is filled from one data object of type T.
 */
package com.jalrator.textile.common.activity;

public interface BaseView<T> {
	void setData(T t);
}
