/*
 * Event object with no fields; its type alone is the signal.
 */
package com.dorrodor.textile.shoppingmall.events;

/**
 * 开通账户成功事件
 */
public class OpenAccountSuccessEvent {

    public OpenAccountSuccessEvent() {
    }
}
