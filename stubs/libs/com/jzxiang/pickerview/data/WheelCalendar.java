// Stand-in for jzxiang pickerview's WheelCalendar (outside library, not served here).
package com.jzxiang.pickerview.data;

import java.util.Calendar;

/** A moment split into the values of the wheels (month 1-12). */
public class WheelCalendar {
    public final int year, month, day, hour, minute;

    public WheelCalendar(long millseconds) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millseconds);
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);
        hour = calendar.get(Calendar.HOUR_OF_DAY);
        minute = calendar.get(Calendar.MINUTE);
    }
}
