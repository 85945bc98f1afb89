/*
 * Callback receiving the milliseconds a TimePickerView computes after each wheel change.
 */
package com.dorrodor.textile.shoppingmall.view.timepickerview;

/**
 * TimePickerView的滚轮滑动事件监听
 */
public interface OnMyDateSetListener {
    void onDateSet(long millseconds);
}
