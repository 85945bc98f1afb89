package com.dorrodor.textile.shoppingmall.events;

/**
 * Posted after a synced order item was matched, so its list row can refresh.
 */
public class RefreshSynchOrderItemEvent {
    public String id;
    public int dataIndex;

    public RefreshSynchOrderItemEvent(String id, int dataIndex) {
        this.id = id;
        this.dataIndex = dataIndex;
    }
}
