/*
 * Carries no data, so its type alone is the whole message.
 */
package com.dorrodor.textile.event;

/**
 * 进入app事件.
 */

public class EnterAppEvent {

    public EnterAppEvent() {
    }

}
