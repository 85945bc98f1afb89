// Stand-in for hjq XXPermissions' OnPermissionCallback (outside library, not served here).
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /** all: every asked permission was granted. */
    void onGranted(List<String> permissions, boolean all);

    /** never: at least one was denied for good (only the settings screen can grant it now). */
    void onDenied(List<String> permissions, boolean never);
}
