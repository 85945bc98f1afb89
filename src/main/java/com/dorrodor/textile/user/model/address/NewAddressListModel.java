package com.dorrodor.textile.user.model.address;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

/**
 * Payload of the new address list call.
 */
public class NewAddressListModel implements BaseModel {
    private ArrayList<Address> address_list;

    public ArrayList<Address> getAddress_list() {
        return address_list;
    }
}
