/*
 * Callback receiving the mode flag and chosen milliseconds when the dialog is confirmed.
 */
package com.dorrodor.textile.shoppingmall.view.timepickerview;

/**
 * 时间选择完成的事件监听
 */
public interface OnTimeSelectFinishListener {
    void onTimeSelect(boolean isMonth, long currentMillSeconds);
}
