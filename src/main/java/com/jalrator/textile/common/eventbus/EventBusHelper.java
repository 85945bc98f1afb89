package com.jalrator.textile.common.eventbus;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import org.greenrobot.eventbus.EventBus;

public class EventBusHelper {

    /**
     * Registers the subscriber with the default EventBus once, and unregisters it when the
     * context's activity is destroyed. Calling it again for the same subscriber does nothing.
     */
    public static void register(Context context, final Object subscriber) {
        final EventBus bus = EventBus.getDefault();
        if (bus.isRegistered(subscriber)) {
            return;
        }
        bus.register(subscriber);
        while (context instanceof ContextWrapper && !(context instanceof LifecycleOwner)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof LifecycleOwner) {
            ((LifecycleOwner) context).getLifecycle().addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        bus.unregister(subscriber);
                        source.getLifecycle().removeObserver(this);
                    }
                }
            });
        }
    }
}
