/*
 * Holds a sender address as an int id and string fields. ToAddress copies it into a new Address
 * and turns sender_id into its decimal text, so code that handles Address rows can also take
 * senders. That copy never sets area_id or city_id, and the new Address's check flag starts false.
 */
package com.dorrodor.textile.user.model.address;

import com.jalrator.textile.common.model.BaseModel;

/**
 * A sender address.
 */
public class SenderAddress implements BaseModel {
    /**
     * sender_id is an int, so an unset id is 0, and ToAddress then gives address_id the value "0".
     */
    private int sender_id;
    private String sender_name;
    private String sender_mobile;
    private String sender_address;
    private String sender_info;
    private String is_default;

    public int getSender_id() {
        return sender_id;
    }

    public void setSender_id(int sender_id) {
        this.sender_id = sender_id;
    }

    public String getSender_name() {
        return sender_name;
    }

    public void setSender_name(String sender_name) {
        this.sender_name = sender_name;
    }

    public String getSender_mobile() {
        return sender_mobile;
    }

    public void setSender_mobile(String sender_mobile) {
        this.sender_mobile = sender_mobile;
    }

    public String getSender_address() {
        return sender_address;
    }

    public void setSender_address(String sender_address) {
        this.sender_address = sender_address;
    }

    public String getSender_info() {
        return sender_info;
    }

    public void setSender_info(String sender_info) {
        this.sender_info = sender_info;
    }

    public String getIs_default() {
        return is_default;
    }

    public void setIs_default(String is_default) {
        this.is_default = is_default;
    }

    /**
     * The same address as an Address row, so sender and receiver lists bind alike.
     */
    public Address ToAddress() {
        Address address = new Address();
        // String.valueOf gives the plain decimal text; for example, sender_id 42 becomes "42".
        address.setAddress_id(String.valueOf(sender_id));
        address.setTrue_name(sender_name);
        address.setMob_phone(sender_mobile);
        address.setAddress(sender_address);
        // sender_info goes into area_info, not into address; sender_address fills address.
        address.setArea_info(sender_info);
        // is_default is passed through unchanged, so the new Address counts as default only if
        // this string is exactly "1".
        address.setIs_default(is_default);
        return address;
    }
}
