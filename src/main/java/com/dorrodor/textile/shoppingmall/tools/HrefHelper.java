package com.dorrodor.textile.shoppingmall.tools;

import android.content.Context;

import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.router.Router;

/**
 * Opens the hrefs that home blocks carry.
 */
public class HrefHelper {

    /**
     * An empty href opens nothing.
     */
    public static void openHref(Context context, String href) {
        if (StringUtil.isEmpty(href)) {
            return;
        }
        Router.open(context, href);
    }
}
