/*
 * Wraps one download address taken as given, with no checks.
 */
package com.dorrodor.textile.event;

public class UpdateVersionEvent {
    public String downLoadUrl;

    public UpdateVersionEvent(String url) {
        this.downLoadUrl = url;
    }
}
