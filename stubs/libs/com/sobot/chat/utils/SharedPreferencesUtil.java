// Stand-in for the Sobot SDK's SharedPreferencesUtil (outside library, not served here).
package com.sobot.chat.utils;

import android.content.Context;

public class SharedPreferencesUtil {
    public static void saveStringData(Context context, String key, String value) {
        context.getSharedPreferences("sobot_config", Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static String getStringData(Context context, String key, String defValue) {
        return context.getSharedPreferences("sobot_config", Context.MODE_PRIVATE).getString(key, defValue);
    }
}
