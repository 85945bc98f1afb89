/*
 * Closes a stream or other Closeable when it is not null, swallowing any IOException so it can run
 * in finally blocks.
 */
package com.jalrator.android.framework.util;

import java.io.Closeable;
import java.io.IOException;

public final class CloseableUtil {

    private CloseableUtil() {
    }

    public static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }
}
