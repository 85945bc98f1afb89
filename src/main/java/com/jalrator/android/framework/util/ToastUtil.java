/*
 * Keeps one Toast in a static field. Each request cancels the previous toast before making and
 * showing a new one from the application context.
 */
package com.jalrator.android.framework.util;

import android.content.Context;
import android.widget.Toast;

/** Toasts; a new one replaces the one showing. Callable from any thread: it shows on the main thread. */
public final class ToastUtil {

    /**
     * The toast last shown, or null once cancel has run.
     */
    private static Toast current;

    private ToastUtil() {
    }

    private static void toast(final Context context, final CharSequence text, final int duration) {
        // A null context, null text or empty text is dropped silently, so no blank toast appears.
        if (context == null || text == null || text.length() == 0) {
            return;
        }
        TaskUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                cancel();
                // The application context keeps this static field from holding on to an Activity.
                current = Toast.makeText(context.getApplicationContext(), text, duration);
                current.show();
            }
        });
    }

    public static void show(Context context, CharSequence text) {
        toast(context, text, Toast.LENGTH_SHORT);
    }

    public static void show(Context context, int resId) {
        // The context must be non-null here, because getString is called on it before toast gets
        // to check it.
        show(context, context.getString(resId));
    }

    public static void showLong(Context context, String text) {
        toast(context, text, Toast.LENGTH_LONG);
    }

    public static void cancel() {
        if (current != null) {
            current.cancel();
            current = null;
        }
    }
}
