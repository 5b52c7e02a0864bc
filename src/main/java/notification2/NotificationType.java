/*
 * Names four notification kinds: plain, backup, floating and toast.
 */
package notification2;

public enum NotificationType {
    Notification,
    BackupNotification,
    Floating,
    Toast
}
