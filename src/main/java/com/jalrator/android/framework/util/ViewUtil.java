/*
 * Wraps findViewById with a generic cast so callers get the view type they assign to. Also sets
 * click listeners on views that may be null.
 */
package com.jalrator.android.framework.util;

import android.app.Activity;
import android.view.View;

/** View lookup helpers. */
public final class ViewUtil {

    private ViewUtil() {
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T findView(View root, int id) {
        // The cast is unchecked, so a wrong target type fails with ClassCastException at the
        // caller's assignment, not here.
        return (T) root.findViewById(id);
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T findView(Activity activity, int id) {
        return (T) activity.findViewById(id);
    }

    public static void setOnClick(View view, View.OnClickListener listener) {
        if (view != null) {
            view.setOnClickListener(listener);
        }
    }

    /**
     * Behaves the same as setOnClick, so a null view is ignored.
     */
    public static void setOnClickListener(View view, View.OnClickListener listener) {
        setOnClick(view, listener);
    }

    /** The width the view wants when measured without limits. */
    public static int measureWidth(View view) {
        // UNSPECIFIED places no limit from the parent, so the view reports its natural width, and
        // the value can be read before layout.
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        return view.getMeasuredWidth();
    }
}
