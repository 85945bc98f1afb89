/*
 * Callback through which a month picker reports the chosen year, month and their text.
 */
package com.dorrodor.textile.shoppingmall.utils.monthpicker.listener;

public interface DateMonthDialogListener {

    void onDateMonth(int year, int month, int maxDaysInMonth, int yearPos, String dateText);
}
