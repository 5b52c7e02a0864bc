/*
 * Single-constant enum usable wherever a NotificationContentType is accepted.
 */
package app.scan3;

public enum ButtonUpdateType implements NotificationContentType {
	AllButtonsUpdate
}
