package app.scan3;

/**
 * Marks a value that tells a notification which content to show (a scan stage, a result, a
 * state); it is passed under ParamKey.NotificationContentType.
 */
public interface NotificationContentType {
}
