/*
 * Contract for a notification handler: initialize it, post a Notification2 for an event and report
 * success, or cancel by EventType.
 */
package app.notification;

import com.dorvira.alyac.event.Event;

import app.scan3.EventType;

import notification2.Notification2;

public interface NotificationHandler {

    void initialize();

    boolean notify(Notification2 notification2, Event event);

    void cancel(EventType eventType);

}
