/*
 * Event carrying a single string type, set at construction.
 */
package com.dorrodor.textile.user.event;

public class FavoriteListEvent {
	public String type;

	public FavoriteListEvent(String type) {
		this.type = type;
	}
}
