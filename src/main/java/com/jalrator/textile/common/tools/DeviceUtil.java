/*
 * Returns the Android release string and the device model exactly as Build reports them.
 */
package com.jalrator.textile.common.tools;

import android.os.Build;

public class DeviceUtil {

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }
}
