// Stand-in for aakira expandablelayout's ExpandableLayoutListenerAdapter (outside library, not
// served here).
package com.github.aakira.expandablelayout;

/** Told just before the layout starts to open or to close. */
public abstract class ExpandableLayoutListenerAdapter {
    public void onPreOpen() {
    }

    public void onPreClose() {
    }
}
