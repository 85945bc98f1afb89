/*
 * Holds one page of orders as a list of Order under order_list; the list is null until set and is
 * returned as the same object, not a copy.
 */
package com.dorrodor.textile.shoppingmall.model.order;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

/**
 * Payload of the order list call.
 */
public class OrderListModel implements BaseModel {
    private ArrayList<Order> order_list;

    public ArrayList<Order> getOrder_list() {
        return order_list;
    }

    public void setOrder_list(ArrayList<Order> order_list) {
        this.order_list = order_list;
    }
}
