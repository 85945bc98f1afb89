/*
 * Wraps a list of ReceiveAddressBean entries. The getter returns the stored list itself, so
 * changes made through it change this object.
 */
package com.dorrodor.textile.shoppingmall.model.daifa;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class ReceiveAddressEntity implements BaseModel{

    private ArrayList<ReceiveAddressBean> address_list;

    public ArrayList<ReceiveAddressBean> getAddress_list() {
        return address_list;
    }

    public void setAddress_list(ArrayList<ReceiveAddressBean> address_list) {
        this.address_list = address_list;
    }
}
