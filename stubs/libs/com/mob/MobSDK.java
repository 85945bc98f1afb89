// Stand-in for Mob's MobSDK (outside library, not served here): no data goes to Mob, so the
// user's answer to its privacy policy changes nothing here.
package com.mob;

public class MobSDK {
    /** callback (may be null) runs once the answer is taken. */
    public static void submitPolicyGrantResult(boolean granted, Runnable callback) {
        if (callback != null) callback.run();
    }
}
