package com.dorvira.alyac.notification;

/**
 * Collects the parts of a notification with a button: its id, title, message, small icon, and
 * the button's text and background drawable. build() fixes them into a Content.
 */
public class NotificationBuilder {
    public int id;
    public String title;
    public String message;
    public int icon;
    public String buttonText;
    public int buttonBackground;

    public Content build() {
        return new Content(id, title, message, icon, buttonText, buttonBackground);
    }

    /** The fixed parts of one notification. */
    public static final class Content {
        public final int id;
        public final String title;
        public final String message;
        public final int icon;
        public final String buttonText;
        public final int buttonBackground;

        Content(int id, String title, String message, int icon, String buttonText, int buttonBackground) {
            this.id = id;
            this.title = title;
            this.message = message;
            this.icon = icon;
            this.buttonText = buttonText;
            this.buttonBackground = buttonBackground;
        }
    }
}
