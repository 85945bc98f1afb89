// Stand-in for Mob's MobSDK (outside library, not served here).
package com.mob;

public class MobSDK {
    private static boolean policyGranted;

    /** Keeps the user's answer to the privacy policy; callback (may be null) runs after. */
    public static void submitPolicyGrantResult(boolean granted, Runnable callback) {
        policyGranted = granted;
        if (callback != null) callback.run();
    }
}
