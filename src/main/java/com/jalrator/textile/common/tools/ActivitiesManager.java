/*
 * Tracks live activities in a static list that lifecycle callbacks keep up to date:
 * onActivityCreated adds each activity, onActivityDestroyed removes it, and the other callbacks do
 * nothing. Queries see only activities created after init has registered the callbacks.
 */
package com.jalrator.textile.common.tools;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;

/**
 * Keeps the activities that are alive, from their onCreate to their onDestroy.
 * The application calls {@link #init(Application)} once at start.
 */
public class ActivitiesManager implements Application.ActivityLifecycleCallbacks {

    /**
     * The list is static, so every registered instance shares it. It holds each activity until
     * that activity is destroyed.
     */
    private static final ArrayList<Activity> activities = new ArrayList<>();

    public static void init(Application application) {
        application.registerActivityLifecycleCallbacks(new ActivitiesManager());
    }

    /**
     * @param className the activity class's full name
     */
    public static boolean isActivityExist(String className) {
        for (Activity activity : activities) {
            // Matches the exact runtime class name, so a subclass of the named activity does not
            // count. Any single live instance is enough to return true.
            if (activity.getClass().getName().equals(className)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
