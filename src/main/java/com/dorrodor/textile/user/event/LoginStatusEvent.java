/*
 * Event carrying an integer status that is set at construction.
 */
package com.dorrodor.textile.user.event;

/**
 * Description: <登录状态变化消息><br>
 */
public class LoginStatusEvent {
	
	public int status;
	
	public LoginStatusEvent(int status){
		this.status = status;
	}
}
