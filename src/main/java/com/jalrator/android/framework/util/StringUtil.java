package com.jalrator.android.framework.util;

import android.text.Html;

import java.math.BigDecimal;
import java.math.RoundingMode;

/** Null-safe string helpers. */
public final class StringUtil {

    private StringUtil() {
    }

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence s) {
        return !isEmpty(s);
    }

    public static boolean isBlank(CharSequence s) {
        return s == null || s.toString().trim().length() == 0;
    }

    public static boolean isNotBlank(CharSequence s) {
        return !isBlank(s);
    }

    public static boolean isEqual(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    public static boolean equals(String a, String b) {
        return isEqual(a, b);
    }

    /** Codes match ignoring case and surrounding blanks. */
    public static boolean isSameCode(String a, String b) {
        return a != null && b != null && a.trim().equalsIgnoreCase(b.trim());
    }

    public static boolean contains(String s, String part) {
        return s != null && part != null && s.contains(part);
    }

    /** Trimmed text, "" for null. */
    public static String trim(String s) {
        return s == null ? "" : s.trim();
    }

    public static String nullToEmpty(String s) {
        return s == null ? "" : s;
    }

    public static String defaultIfEmpty(String s, String def) {
        return isEmpty(s) ? def : s;
    }

    /** Parses a number; 0 when blank or not a number. */
    public static double toDouble(String s) {
        try {
            return isBlank(s) ? 0 : Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A price with two decimals ("12.5" -> "12.50"); text that is no number stays as it is. */
    public static String formatPrice(String price) {
        if (isBlank(price)) {
            return "";
        }
        try {
            return new BigDecimal(price.trim()).setScale(2, RoundingMode.HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            return price;
        }
    }

    /** Text with HTML markup turned into spans ("" for null). */
    public static CharSequence fromHtml(String s) {
        return Html.fromHtml(nullToEmpty(s), Html.FROM_HTML_MODE_LEGACY);
    }

    /** An 11-digit mobile number with its middle four digits hidden: 138****5678. Other text stays. */
    public static String maskPhone(String phone) {
        if (phone == null || !phone.matches("\\d{11}")) {
            return nullToEmpty(phone);
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /** An ID card number with all but its first and last four characters hidden. */
    public static String maskIdCard(String id) {
        if (id == null || id.length() <= 8) {
            return nullToEmpty(id);
        }
        StringBuilder sb = new StringBuilder(id.substring(0, 4));
        for (int i = 8; i < id.length(); i++) {
            sb.append('*');
        }
        return sb.append(id.substring(id.length() - 4)).toString();
    }

    /** The last four characters (a bank number's tail), or the whole text when shorter. */
    public static String lastFourDigits(String number) {
        String s = trim(number);
        return s.length() <= 4 ? s : s.substring(s.length() - 4);
    }
}
