/*
 * Two-valued NotificationContentType enum: MEMORY_USED or NOT_LAUNCHED.
 */
package app.scan3;

public enum ProcessUsageState implements NotificationContentType {
	MEMORY_USED,
	NOT_LAUNCHED;
}
