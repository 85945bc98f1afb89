/*
 * Each parser trims the input and tries the matching JDK parse. On a format error it returns the
 * caller's default, so no parse here throws for bad text.
 */
package com.jalrator.android.framework.util;

/** Parsing with a default: blank or malformed text gives the default. */
public final class NumberUtil {

    private NumberUtil() {
    }

    /**
     * Null becomes "" so the JDK parse fails with NumberFormatException and the default applies,
     * rather than failing some other way. Trimming lets " 42 " parse as 42.
     */
    private static String clean(String s) {
        return s == null ? "" : s.trim();
    }

    public static int parseInt(String s, int def) {
        try {
            return Integer.parseInt(clean(s));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** A number or number text as an int; 0 when it is none. */
    public static int toInt(Object value) {
        // A Number is narrowed with intValue, so 3.9 gives 3. Anything else goes through its
        // toString text: "7" gives 7, while "7.5" fails as an int and gives 0.
        return value instanceof Number ? ((Number) value).intValue() : parseInt(value == null ? null : value.toString(), 0);
    }

    public static long parseLong(String s, long def) {
        try {
            return Long.parseLong(clean(s));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public static float parseFloat(String s, float def) {
        try {
            // Float.parseFloat also accepts forms such as "1e3" and "NaN", and these are returned,
            // not replaced by the default.
            return Float.parseFloat(clean(s));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public static float parseFloat(String s) {
        return parseFloat(s, 0f);
    }

    public static double parseDouble(String s, double def) {
        try {
            return Double.parseDouble(clean(s));
        } catch (NumberFormatException e) {
            return def;
        }
    }
}
