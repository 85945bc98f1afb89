/*
 * Wraps one list of SenderAddress records; the getter returns the stored reference, so it is null
 * until set, and changes made through it change this model.
 */
package com.dorrodor.textile.user.model.address;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

/**
 * Description： 商家地址实体
 */

public class NewSenderAddressListModel implements BaseModel {

    private ArrayList<SenderAddress> address_list;

    public ArrayList<SenderAddress> getAddress_list() {
        return address_list;
    }

    public void setAddress_list(ArrayList<SenderAddress> address_list) {
        this.address_list = address_list;
    }
}
