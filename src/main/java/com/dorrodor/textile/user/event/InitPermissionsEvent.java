/*
 * Event with no payload, so its class alone identifies the message.
 */
package com.dorrodor.textile.user.event;

//获取权限事件
public class InitPermissionsEvent {
	public InitPermissionsEvent() {
	}
}
