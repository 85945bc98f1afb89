package com.dorrodor.textile.user.event;

/**
 * The pay password was set or changed; type 1 is the case the pay-password input reacts to.
 */
public class PayPasswordUpdateEvent {
    private int type;

    public int getType() {
        return type;
    }

    public PayPasswordUpdateEvent(int type) {
        this.type = type;
    }
}
