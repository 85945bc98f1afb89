/*
 * Event object with the same shape as DaiFaUpdateAddressEvent: an AddressBean plus an isSender
 * flag, both set by the only constructor.
 */
package com.dorrodor.textile.shoppingmall.events;

import com.dorrodor.textile.shoppingmall.model.daifa.AddressBean;

public class OrderUpdateAddressEvent {

    public boolean isSender = false;

    public AddressBean data;

    public OrderUpdateAddressEvent(boolean isSender, AddressBean data) {
        this.isSender = isSender;
        this.data = data;
    }
}
