/*
 * Walks the network interfaces looking for wlan0 with a readable hardware address, and formats
 * that address. If there is no such interface or anything throws, it returns the fixed fallback
 * string.
 */
package com.jalrator.textile.common.tools;

import android.content.Context;

import java.net.NetworkInterface;
import java.util.Collections;

public class MacUtil {

    /**
     * The wlan0 hardware address as "aa:bb:cc:dd:ee:ff", or "02:00:00:00:00:00" when it can't be read.
     */
    public static String getMac(Context context) {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] mac = ni.getHardwareAddress();
                if (!"wlan0".equalsIgnoreCase(ni.getName()) || mac == null) continue;
                StringBuilder sb = new StringBuilder();
                for (byte b : mac) {
                    if (sb.length() > 0) sb.append(':');
                    // Each byte becomes two lowercase hex digits, joined by colons. For example,
                    // the bytes 0x1A and -1 give "1a:ff".
                    sb.append(String.format("%02x", b));
                }
                return sb.toString();
            }
        } catch (Exception ignored) {
        }
        return "02:00:00:00:00:00";
    }
}
