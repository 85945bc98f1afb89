package com.jalrator.android.framework.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

public final class CharSequenceUtil {

    private CharSequenceUtil() {
    }

    /** The whole text in one colour. */
    public static CharSequence coloredText(String text, int color) {
        String s = StringUtil.nullToEmpty(text);
        return colorSpan(s, color, 0, s.length());
    }

    /** The text with [start, end) in the given colour. */
    public static CharSequence colorSpan(String text, int color, int start, int end) {
        SpannableString s = new SpannableString(StringUtil.nullToEmpty(text));
        s.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return s;
    }
}
