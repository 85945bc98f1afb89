/*
 * Formats and parses dates with SimpleDateFormat in the default locale and time zone. It also
 * finds the first and last second of the day or month around an epoch-millisecond time. The
 * boundary helpers share dayStart, which truncates to local midnight, then shift that with
 * Calendar arithmetic and format the result with the caller's pattern.
 */
package com.jalrator.android.framework.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** Date helpers; times are epoch milliseconds. */
public final class DateTimeUtils {

    public static final String FORMAT_YEAR_MONTH = "yyyy-MM";
    public static final String FORMAT_YEAR_MONTH_DAY = "yyyy-MM-dd";

    private DateTimeUtils() {
    }

    public static String formatDate(Date date, String pattern) {
        // A new formatter is built on each call, because SimpleDateFormat keeps internal state and
        // is not safe to share across threads.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    public static String formatTime(long millis, String pattern) {
        return formatDate(new Date(millis), pattern);
    }

    public static String formatCurrentTime(String pattern) {
        return formatTime(System.currentTimeMillis(), pattern);
    }

    /** The date, or null when the text does not match the pattern. */
    public static Date parseDate(String text, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(text);
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }

    private static Calendar dayStart(long millis) {
        // The Calendar uses the default time zone, so "day" means the local day.
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }

    /** 00:00:00 of the day of millis. */
    public static String getDayStart(long millis, String pattern) {
        return formatDate(dayStart(millis).getTime(), pattern);
    }

    /** 23:59:59 of the day of millis. */
    public static String getDayEnd(long millis, String pattern) {
        Calendar c = dayStart(millis);
        c.add(Calendar.DAY_OF_MONTH, 1);
        // This is the next midnight minus one second, so a time of 14:30 gives 23:59:59 of the
        // same day.
        c.add(Calendar.SECOND, -1);
        return formatDate(c.getTime(), pattern);
    }

    /** 00:00:00 of the first day of the month of millis. */
    public static String getMonthStart(long millis, String pattern) {
        Calendar c = dayStart(millis);
        // The date is set to the first of the month while the time stays at the truncated
        // midnight.
        c.set(Calendar.DAY_OF_MONTH, 1);
        return formatDate(c.getTime(), pattern);
    }

    /** 23:59:59 of the last day of the month of millis. */
    public static String getMonthEnd(long millis, String pattern) {
        Calendar c = dayStart(millis);
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.add(Calendar.MONTH, 1);
        // The first of the next month minus one second lets Calendar supply month lengths and leap
        // years. For example, a time in a 30-day month gives 23:59:59 on day 30.
        c.add(Calendar.SECOND, -1);
        return formatDate(c.getTime(), pattern);
    }
}
