package com.dorvira.vvave.gcm;

/** A message type that must have a large icon has none mapped, so the notification is not shown. */
public class NotificationIconException extends Exception {
	public NotificationIconException() {
		super("no large icon for a message type");
	}
}
