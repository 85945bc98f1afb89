/*
 * Wraps the list of SenderAddressBean entries. It is null until set, and the getter hands out the
 * stored list itself.
 */
package com.dorrodor.textile.shoppingmall.model.daifa;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class SenderAddressEntity implements BaseModel{

    private ArrayList<SenderAddressBean> sender_list;

    public ArrayList<SenderAddressBean> getSender_list() {
        return sender_list;
    }

    public void setSender_list(ArrayList<SenderAddressBean> sender_list) {
        this.sender_list = sender_list;
    }
}
