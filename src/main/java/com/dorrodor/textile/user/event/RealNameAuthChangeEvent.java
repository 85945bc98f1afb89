/*
 * Event with no payload, so listeners react to its type alone.
 */
package com.dorrodor.textile.user.event;

public class RealNameAuthChangeEvent {
    public RealNameAuthChangeEvent() {
    }
}
