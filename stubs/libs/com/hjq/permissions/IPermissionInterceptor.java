// Stand-in for hjq XXPermissions' IPermissionInterceptor (outside library, not served here).
package com.hjq.permissions;

import android.app.Activity;

import java.util.List;

public interface IPermissionInterceptor {
    /** Runs before the system is asked (e.g. to explain why); run request to go on. */
    default void launchPermissionRequest(Activity activity, List<String> permissions, Runnable request) {
        request.run();
    }
}
