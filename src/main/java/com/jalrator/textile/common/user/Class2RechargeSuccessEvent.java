/*
 * An empty event type with no data, so only its type tells receivers what happened.
 */
package com.jalrator.textile.common.user;

public class Class2RechargeSuccessEvent {
}
