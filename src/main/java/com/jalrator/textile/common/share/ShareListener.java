package com.jalrator.textile.common.share;

import java.util.HashMap;

/**
 * The outcome of a share. onError and onCancel return whether the listener handled it.
 */
public interface ShareListener {
    void onComplete(PlatformEnum platform, HashMap<String, Object> result);

    boolean onError(PlatformEnum platform, Throwable error);

    boolean onCancel(PlatformEnum platform);
}
