/*
 * Holds a receiving address as strings plus a check flag. isDefaultAddress reads the is_default
 * string. SenderAddress.ToAddress builds one of these, so sender rows can use the same shape as
 * receiving addresses.
 */
package com.dorrodor.textile.user.model.address;

import com.jalrator.textile.common.model.BaseModel;

/**
 * A receiving address; is_default is "1" for the default one.
 */
public class Address implements BaseModel {
    private String address_id;
    private String true_name;
    private String mob_phone;
    private String area_id;
    private String city_id;
    private String area_info;
    private String address;
    /**
     * is_default is a string, not a boolean. Only the exact text "1" counts as default, so "0",
     * null, " 1" or any other value reads as not default.
     */
    private String is_default;
    /**
     * Nothing else in this class reads check; it starts false and changes only through setCheck.
     */
    private boolean check;

    public String getAddress_id() {
        return address_id;
    }

    public void setAddress_id(String address_id) {
        this.address_id = address_id;
    }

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

    public String getArea_id() {
        return area_id;
    }

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public String getArea_info() {
        return area_info;
    }

    public void setArea_info(String area_info) {
        this.area_info = area_info;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getIs_default() {
        return is_default;
    }

    public void setIs_default(String is_default) {
        this.is_default = is_default;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    /**
     * The call is written as "1".equals(...) rather than is_default.equals(...), so a null
     * is_default gives false instead of throwing.
     */
    public boolean isDefaultAddress() {
        return "1".equals(is_default);
    }
}
