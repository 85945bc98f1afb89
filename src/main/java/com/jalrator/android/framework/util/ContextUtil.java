/*
 * Finds the Activity behind a context by following the base contexts of wrappers.
 */
package com.jalrator.android.framework.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public final class ContextUtil {

    private ContextUtil() {
    }

    /** The Activity behind a context (unwrapping ContextWrappers), or null. */
    public static Activity getActivity(Context context) {
        // The walk stops at the first Activity. A null context, or one that is not a
        // ContextWrapper, ends it with null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
