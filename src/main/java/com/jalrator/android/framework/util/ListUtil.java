/*
 * Lets callers ask about emptiness and size without null checks of their own, since a null
 * reference answers like an empty collection.
 */
package com.jalrator.android.framework.util;

import java.util.Collection;

/** Null-safe collection helpers. */
public final class ListUtil {

    private ListUtil() {
    }

    public static boolean isEmpty(Collection<?> c) {
        return c == null || c.isEmpty();
    }

    /**
     * Negates isEmpty, so a null collection gives false.
     */
    public static boolean isNotEmpty(Collection<?> c) {
        return !isEmpty(c);
    }

    /** 0 for null. */
    public static int size(Collection<?> c) {
        return c == null ? 0 : c.size();
    }
}
