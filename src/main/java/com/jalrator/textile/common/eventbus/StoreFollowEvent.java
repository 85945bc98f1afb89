package com.jalrator.textile.common.eventbus;

/**
 * A store was followed or unfollowed.
 */
public class StoreFollowEvent {
    public String storeId;
    public boolean followed;

    public StoreFollowEvent(String storeId, boolean followed) {
        this.storeId = storeId;
        this.followed = followed;
    }
}
