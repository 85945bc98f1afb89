/*
 * Turns color strings into color ints with a fallback, and adds a missing leading hash to color
 * strings.
 */
package com.jalrator.textile.common.tools;

import android.graphics.Color;

import com.jalrator.android.framework.util.StringUtil;

import java.util.regex.Pattern;

public class ColorUtil {

    /**
     * Falls back to opaque black.
     */
    public static int parseColorOrDefault(String source) {
        return parseColorWithFallback(source, "#000000");
    }

    /**
     * 解析颜色值
     * 6位和8位的2种色值都能解析
     * 6位：#ffffff
     * 8位：#ff000000
     *
     * 第二个参数为默认值，值为空或不合法时使用。
     * 第二个参数要求必须符合Color.parseColor规范，否则依然会parseColor异常。
     */
    public static int parseColorWithFallback(String source, String defaultColor) {
        // Only #RRGGBB or #AARRGGBB hex reaches Color.parseColor with the source. Anything else,
        // such as #fff, a color name or hex without the hash, is replaced by defaultColor.
        return Color.parseColor(
                (StringUtil.isEmpty(source) || (!Pattern.matches("#[a-f0-9A-F]{6}", source) && !Pattern.matches("#[a-f0-9A-F]{8}", source))
                        ? defaultColor
                        : source)
        );
    }

    public static String ensureHashPrefix(String source) {
        if (StringUtil.isEmpty(source)) {
            return source;
        }

        // A hash anywhere in the string counts, so ff#00 is returned unchanged. Empty input is
        // returned as it came.
        if (StringUtil.contains(source, "#")) {
            return source;
        }

        return "#" + source;
    }


}
