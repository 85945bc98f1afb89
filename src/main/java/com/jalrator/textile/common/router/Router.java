package com.jalrator.textile.common.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.jalrator.android.framework.util.Logger;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.h5.H5Activity;
import com.jalrator.textile.common.tools.ActivityFunction;

import java.util.HashMap;

/**
 * Opens screens by link. A link is either a web address (http/https, shown in {@link H5Activity})
 * or a route: a registered name with optional query parameters, e.g.
 * "GoodsListActivity?param_gcid=12". Each query parameter reaches the screen as a string extra.
 * The module routers register their names at start.
 */
public class Router {

    private static final HashMap<String, Class<? extends Activity>> routes = new HashMap<>();
    private static final HashMap<String, String> aliases = new HashMap<>();

    public static void register(String name, Class<? extends Activity> activityClass) {
        routes.put(name, activityClass);
    }

    /**
     * A name that opens another link, e.g. one tab of a screen ("Home.Mine" opens "Home?INDEX=4").
     */
    public static void register(String name, String link) {
        aliases.put(name, link);
    }

    /**
     * The path that opens the named route (a route's path is its name).
     */
    public static String getPath(String name) {
        return name;
    }

    /**
     * Adds a link for the opened screen to open in turn (BaseActivity.openChainUri reads it from
     * the "_chain_" extra and decodes it once more, hence the double encoding).
     */
    public static String appendChainUri(String path, String chainUri) {
        return path + (path.contains("?") ? "&" : "?") + "_chain_=" + Uri.encode(Uri.encode(chainUri));
    }

    /**
     * Opens a web address or a route; an empty link does nothing. A link carrying params_func
     * runs that app function instead (see {@link ActivityFunction#handleUri}).
     */
    public static void open(Context context, String link) {
        Uri uri = link == null ? null : Uri.parse(link.trim());
        if (uri != null && uri.isHierarchical() && uri.getQueryParameter("params_func") != null) {
            ActivityFunction.handleUri(context, uri);
            return;
        }
        Intent intent = createIntent(context, link);
        if (intent != null) {
            start(context, intent);
        }
    }

    /**
     * Opens a route (never a web page).
     */
    public static void openPage(Context context, String page) {
        Intent intent = isWebUrl(page) ? null : createIntent(context, page);
        if (intent != null) {
            start(context, intent);
        }
    }

    /**
     * Opens a web address in the app's browser screen, or a route path (the guide and the ad
     * screen open getPath("Home") this way).
     */
    public static void openUrl(Context context, String url) {
        open(context, url);
    }

    public static void openForResult(Activity activity, String link, int requestCode) {
        Intent intent = createIntent(activity, link);
        if (intent != null) {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    private static boolean isWebUrl(String link) {
        return link != null && (link.startsWith("http://") || link.startsWith("https://"));
    }

    private static Intent createIntent(Context context, String link) {
        if (StringUtil.isBlank(link)) {
            return null;
        }
        link = link.trim();
        if (isWebUrl(link)) {
            return H5Activity.getIntent(context, link);
        }
        Uri uri = Uri.parse(link);
        if (aliases.containsKey(uri.getPath())) {
            return createIntent(context, aliases.get(uri.getPath()));
        }
        Class<? extends Activity> activityClass = routes.get(uri.getPath());
        if (activityClass == null) {
            Logger.log("Router", "no route for " + link);
            return null;
        }
        Intent intent = new Intent(context, activityClass);
        for (String name : uri.getQueryParameterNames()) {
            intent.putExtra(name, uri.getQueryParameter(name));
        }
        return intent;
    }

    private static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
