/*
 * An empty event type with no data; LoginManager posts it on the default EventBus when the
 * logged-in user's key changes.
 */
package com.jalrator.textile.common.user;

public class UserChangeEvent {
}
