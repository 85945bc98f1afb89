/*
 * Reports an update's progress, and optionally an APK location and file name. The shorter
 * constructors chain down to the three-argument one, so progress defaults to 0 and the other two
 * fields default to null.
 */
package com.dorrodor.textile.event;

import android.net.Uri;

public class UpdateProgressEvent {
    public int progress;
    public Uri apkUri;
    public String fileName;

    public UpdateProgressEvent() {
        this(0);
    }

    public UpdateProgressEvent(int progress) {
        this(progress, null, null);
    }

    public UpdateProgressEvent(int progress, Uri apkUri, String fileName) {
        this.progress = progress;
        this.apkUri = apkUri;
        this.fileName = fileName;
    }
}
