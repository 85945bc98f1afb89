/*
 * Provides one shared, stateless instance. Its animateClick shrinks a view to 80% over 100 ms, and
 * the end action then grows it back to full size over another 100 ms.
 */
package com.jalrator.textile.common.takephoto.tools;

import android.view.View;

public class AnimationHelper {
    private static final AnimationHelper instance = new AnimationHelper();

    public static AnimationHelper getInstance() {
        return instance;
    }

    /**
     * A short shrink-and-back, to show the tap landed.
     */
    public void animateClick(final View view) {
        view.animate().scaleX(0.8f).scaleY(0.8f).setDuration(100).withEndAction(new Runnable() {
            @Override
            public void run() {
                view.animate().scaleX(1f).scaleY(1f).setDuration(100);
            }
        });
    }
}
