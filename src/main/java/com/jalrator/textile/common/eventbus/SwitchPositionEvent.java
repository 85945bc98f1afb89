package com.jalrator.textile.common.eventbus;

/**
 * Asks the main screen to switch to the tab at position.
 */
public class SwitchPositionEvent {
    public int position;
    public String params;

    public SwitchPositionEvent(int position, String params) {
        this.position = position;
        this.params = params;
    }
}
