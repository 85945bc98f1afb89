// Stand-in for the Sobot SDK's ResourceUtils (outside library, not served here): the app's
// resources by name.
package com.sobot.chat.utils;

import android.content.Context;

public class ResourceUtils {
    /** 0 when there is no such drawable. */
    public static int getDrawableId(Context context, String name) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    /** "" when there is no such string. */
    public static String getResString(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return id == 0 ? "" : context.getString(id);
    }
}
