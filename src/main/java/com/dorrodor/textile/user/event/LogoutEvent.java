package com.dorrodor.textile.user.event;

/**
 * The account was cancelled and the user must be logged out.
 */
public class LogoutEvent {
}
