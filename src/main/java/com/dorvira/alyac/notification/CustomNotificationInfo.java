package com.dorvira.alyac.notification;

/**
 * The parts of a notification with a button, under the scan service's names; build() gives the
 * same fixed parts as NotificationBuilder.
 */
public class CustomNotificationInfo {
    public int id;
    public String title;
    public String message;
    public int iconResId;
    public String buttonText;
    public int buttonBackgroundResId;

    public NotificationBuilder.Content build() {
        NotificationBuilder builder = new NotificationBuilder();
        builder.id = id;
        builder.title = title;
        builder.message = message;
        builder.icon = iconResId;
        builder.buttonText = buttonText;
        builder.buttonBackground = buttonBackgroundResId;
        return builder.build();
    }
}
