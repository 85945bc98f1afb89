package com.jalrator.textile.common.router;

import android.content.Context;

/**
 * Opens hrefs that arrive from outside the app's views (push messages).
 */
public class RouterHelper {

    public static void navigate(Context context, String href) {
        Router.open(context, href);
    }
}
