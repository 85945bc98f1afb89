/*
 * Event asking listeners either to refresh or to filter, with the filter parameters held in map.
 */
package com.dorrodor.textile.user.event;

import androidx.collection.ArrayMap;

public class OrderUpdateEvent {

    public int updateStatus = UPDATE_STATUS_REFRESH;
    /**
     * Null for refresh events. Only the map constructor sets it, and that constructor also
     * switches updateStatus to filter.
     */
    public ArrayMap<String, String> map = null;
    /**
     * 代表更新方式，刷新/过滤
     */
    public static final int UPDATE_STATUS_REFRESH = 0;
    public static final int UPDATE_STATUS_FILTER = 1;

    public OrderUpdateEvent() {
        updateStatus = UPDATE_STATUS_REFRESH;
    }

    public OrderUpdateEvent(ArrayMap<String, String> map) {
        this.map = map;
        updateStatus = UPDATE_STATUS_FILTER;
    }

}
