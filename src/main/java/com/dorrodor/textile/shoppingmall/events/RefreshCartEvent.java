/*
 * Event object with no fields; posting an instance is the whole message.
 */
package com.dorrodor.textile.shoppingmall.events;

/**
 * 刷新购物车列表
 */
public class RefreshCartEvent {

    public RefreshCartEvent() {
    }

}
