/*
 * Abstract base for a UI module whose view is built only once: create calls the subclass's
 * createView and then onCreate, and the other lifecycle hooks are empty defaults.
 */
package com.jalrator.textile.common.module;

import android.content.Context;
import android.view.View;

public abstract class Module {

    public Context appContext;
    private View moduleView;
    private boolean created = false;

    public void create(Context context)
    {
        if (created)
            return;

        // The flag is set before createView runs, so a nested create call made while the view is
        // being built returns early.
        created = true;

        moduleView = createView(context);

        onCreate();
    }

    protected abstract View createView(Context context);

    /**
     * Returns null until create has run.
     */
    public View getModuleView() {
        return moduleView;
    }
    public abstract String getName();
    public abstract int getIcon();

    public void onCreate() {

    }

    public void onResume() {

    }

    public void onPause() {

    }

    public void onDestroy() {

    }

    public boolean isCreated() {
        return  created;
    }
}
