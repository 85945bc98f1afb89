/*
 * Empty event class, so only its type carries meaning.
 */
package com.dorrodor.textile.user.event;

public class NewZPayDialogDismissEvent {
}
