/*
 * Thin wrappers over android.util.Log at debug, info and error levels; each passes the message
 * through String.valueOf, so a null message is logged as the text "null".
 */
package com.jalrator.android.framework.util;

import android.util.Log;

public final class Logger {

    private Logger() {
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void log(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg, Throwable t) {
        Log.e(tag, String.valueOf(msg), t);
    }
}
