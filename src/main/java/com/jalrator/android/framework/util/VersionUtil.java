/*
 * Reads the installed app's version name, and orders dotted version strings by comparing their
 * parts as numbers.
 */
package com.jalrator.android.framework.util;

import android.content.Context;
import android.content.pm.PackageManager;

public final class VersionUtil {

    private VersionUtil() {
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Compares dotted versions part by part as numbers ("1.10" > "1.9"; "1.2" == "1.2.0").
     * Negative when v1 is older than v2, 0 when equal, positive when newer.
     */
    public static int compare(String v1, String v2) {
        // Null text becomes "", which splits into one empty part and so compares like "0".
        String[] a = StringUtil.trim(v1).split("\\.");
        String[] b = StringUtil.trim(v2).split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            // A missing or non-numeric part counts as 0, so "1.x" equals "1.0". For "1.10" against
            // "1.9", the first parts tie at 1, then 10 > 9 returns 1.
            int x = i < a.length ? NumberUtil.parseInt(a[i], 0) : 0;
            int y = i < b.length ? NumberUtil.parseInt(b[i], 0) : 0;
            if (x != y) {
                // Only -1, 0 or 1 is ever returned, never the raw difference.
                return x < y ? -1 : 1;
            }
        }
        return 0;
    }
}
