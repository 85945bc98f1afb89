package com.jalrator.android.framework.eventbus;

/** Posted on EventBus by the data layer when a response says the user must log in again. */
public class NotifyErrorEvent {
    private final boolean needLogin;

    public NotifyErrorEvent(boolean needLogin) {
        this.needLogin = needLogin;
    }

    public boolean isNeedLogin() {
        return needLogin;
    }
}
