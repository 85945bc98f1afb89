package com.dorrodor.textile.user.event;

/**
 * An address was added, edited or deleted; addressId names it when known.
 */
public class AddressChangedEvent {
    public String addressId;

    public AddressChangedEvent() {
    }

    public AddressChangedEvent(String addressId) {
        this.addressId = addressId;
    }
}
