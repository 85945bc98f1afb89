/*
 * Keeps at most one progress dialog in a static field. Every show and dismiss posts its work
 * through TaskUtil.runOnUiThread, so the field is read and written only inside those runnables.
 * The public show overloads always make the dialog cancelable.
 */
package com.jalrator.android.framework.data;

import android.app.ProgressDialog;
import android.content.Context;

import com.jalrator.android.framework.util.TaskUtil;

/** One global loading dialog; callable from any thread. dismiss() does nothing when none shows. */
public final class LoadingDialog {
    private static ProgressDialog dialog;

    private LoadingDialog() {
    }

    public static void show(Context context) {
        show(context, null, true);
    }

    public static void show(Context context, String message) {
        show(context, message, true);
    }

    public static void show(Context context, int messageId) {
        // The string is looked up on the caller's thread, before the work is posted.
        show(context, context.getString(messageId), true);
    }

    static void show(final Context context, final CharSequence message, final boolean cancelable) {
        TaskUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Any dialog still showing is dismissed first, so a second show replaces it
                // instead of stacking two.
                hide();
                dialog = new ProgressDialog(context);
                // A null message falls back to a fixed default text.
                dialog.setMessage(message == null ? "加载中..." : message);
                dialog.setCancelable(cancelable);
                dialog.show();
            }
        });
    }

    public static void dismiss() {
        TaskUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hide();
            }
        });
    }

    private static void hide() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
