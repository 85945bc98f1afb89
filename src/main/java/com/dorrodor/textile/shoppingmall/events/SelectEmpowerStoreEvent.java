package com.dorrodor.textile.shoppingmall.events;

/**
 * A store picked from the empowered-store list in select mode.
 */
public class SelectEmpowerStoreEvent {
    public String storeName;
    public String id;
    public String logo;

    public SelectEmpowerStoreEvent(String storeName, String id, String logo) {
        this.storeName = storeName;
        this.id = id;
        this.logo = logo;
    }
}
