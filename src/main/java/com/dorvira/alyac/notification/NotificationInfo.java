package com.dorvira.alyac.notification;

import android.content.Intent;

/**
 * A recommendation notification: its id, title, body, sub-text, icon, the kind of recommendation,
 * the intent a tap opens, and its button (label and background drawable).
 */
public class NotificationInfo {
    public final int id;
    public final String title;
    public final String body;
    public final String subText;
    public final int icon;
    public final int recommendActionType;
    public final Intent intent;
    public final String buttonText;
    public final int buttonBackground;

    public NotificationInfo(int id, String title, String body, String subText, int icon, int recommendActionType,
                            Intent intent, String buttonText, int buttonBackground) {
        this.id = id;
        this.title = title;
        this.body = body;
        this.subText = subText;
        this.icon = icon;
        this.recommendActionType = recommendActionType;
        this.intent = intent;
        this.buttonText = buttonText;
        this.buttonBackground = buttonBackground;
    }

    public NotificationBuilder.Content toContent() {
        NotificationBuilder builder = new NotificationBuilder();
        builder.id = id;
        builder.title = title;
        builder.message = body;
        builder.icon = icon;
        builder.buttonText = buttonText;
        builder.buttonBackground = buttonBackground;
        return builder.build();
    }
}
