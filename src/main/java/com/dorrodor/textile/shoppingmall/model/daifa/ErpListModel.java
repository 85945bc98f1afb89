package com.dorrodor.textile.shoppingmall.model.daifa;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

/**
 * Payload of the ERP transport and cost call: the transports that can send the parcel. The field
 * name is a guess; nothing in the code reads it but DaifaExpressListView.
 */
public class ErpListModel implements BaseModel {
    private ArrayList<ErpListItemBean> list;

    public ArrayList<ErpListItemBean> getList() {
        return list;
    }

    public void setList(ArrayList<ErpListItemBean> list) {
        this.list = list;
    }
}
