package com.dorrodor.textile.shoppingmall.model.daifa;

import com.jalrator.textile.common.model.BaseModel;

/**
 * An ERP transport option: its id, name and the cost of the parcel (yuan, as text). The field
 * names are guesses from the call's name (get_erp_transport_and_cost).
 */
public class ErpListItemBean implements BaseModel {
    private String transport_id;
    private String transport_name;
    private String cost;

    public String getTransport_id() {
        return transport_id;
    }

    public void setTransport_id(String transport_id) {
        this.transport_id = transport_id;
    }

    public String getTransport_name() {
        return transport_name;
    }

    public void setTransport_name(String transport_name) {
        this.transport_name = transport_name;
    }

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }
}
