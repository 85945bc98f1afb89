/*
 * Holds a receiver's true_name, mob_phone and address as three strings with getters and setters;
 * the address is one string, not split into parts, and the phone is not checked for form.
 */
package com.dorrodor.textile.shoppingmall.model.daifa;

import com.jalrator.textile.common.model.BaseModel;

/**
 * A receiver address of the drop-shipping address list.
 */
public class ReceiveAddressBean implements BaseModel {
    private String true_name;
    private String mob_phone;
    private String address;

    public String getTrue_name() {
        return true_name;
    }

    public void setTrue_name(String true_name) {
        this.true_name = true_name;
    }

    public String getMob_phone() {
        return mob_phone;
    }

    public void setMob_phone(String mob_phone) {
        this.mob_phone = mob_phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
