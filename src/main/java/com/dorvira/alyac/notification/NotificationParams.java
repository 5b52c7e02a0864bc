package com.dorvira.alyac.notification;

/** The parts of a plain notification (id, title, message, icon); build() fixes them. */
public class NotificationParams extends NotificationBuilder {
}
