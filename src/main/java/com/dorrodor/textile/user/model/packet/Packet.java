/*
 * Holds one red packet as five strings: title, price, use condition, start date and end date.
 * Nothing here parses them, so this class does not decide whether a packet is in date or whether
 * its condition is met.
 */
package com.dorrodor.textile.user.model.packet;

import com.jalrator.textile.common.model.BaseModel;

/**
 * A red packet.
 */
public class Packet implements BaseModel {
    private String rpacket_title;
    private String rpacket_price;
    /**
     * The use condition is kept as a string, so it cannot be compared with an order total without
     * parsing first.
     */
    private String rpacket_use_condition;
    private String rpacket_start_date;
    private String rpacket_end_date;

    public String getRpacket_title() {
        return rpacket_title;
    }

    public void setRpacket_title(String rpacket_title) {
        this.rpacket_title = rpacket_title;
    }

    public String getRpacket_price() {
        return rpacket_price;
    }

    public void setRpacket_price(String rpacket_price) {
        this.rpacket_price = rpacket_price;
    }

    public String getRpacket_use_condition() {
        return rpacket_use_condition;
    }

    public void setRpacket_use_condition(String rpacket_use_condition) {
        this.rpacket_use_condition = rpacket_use_condition;
    }

    public String getRpacket_start_date() {
        return rpacket_start_date;
    }

    public void setRpacket_start_date(String rpacket_start_date) {
        this.rpacket_start_date = rpacket_start_date;
    }

    public String getRpacket_end_date() {
        return rpacket_end_date;
    }

    public void setRpacket_end_date(String rpacket_end_date) {
        this.rpacket_end_date = rpacket_end_date;
    }
}
