package com.jalrator.android.framework.util;

/** Parsing with a default: blank or malformed text gives the default. */
public final class NumberUtil {

    private NumberUtil() {
    }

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

    public static int toInt(String s) {
        return parseInt(s, 0);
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
