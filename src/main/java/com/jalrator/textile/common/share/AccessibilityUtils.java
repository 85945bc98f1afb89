package com.jalrator.textile.common.share;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ToastUtil;

public class AccessibilityUtils {

    /**
     * When the app's accessibility service (by class name) is not switched on, asks the user to
     * switch it on and opens the accessibility settings.
     */
    public static void checkAccessibilityService(String serviceClassName, Context context) {
        String enabled = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        if (StringUtil.contains(enabled, context.getPackageName() + "/" + serviceClassName)) {
            return;
        }
        ToastUtil.showLong(context, "请在无障碍设置中开启分享助手，用于多图分享到朋友圈");
        Intent intent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
