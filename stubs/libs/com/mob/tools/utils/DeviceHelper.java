// Stand-in for Mob's DeviceHelper (outside library, not served here).
package com.mob.tools.utils;

import android.app.Application;

public class DeviceHelper {
    /** The running app's Application (through the platform's ActivityThread), or null. */
    public static Application getApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
