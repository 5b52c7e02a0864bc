package notification;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.notification3.PromotedIssueNotifier;
import app.scan3.EventType;

/**
 * The notifications tied to a page class (for example a job's progress and result notifications),
 * so that the page can cancel them when it opens.
 */
public final class NotificationHelper {
    private static final Map<Class<?>, EventType[]> NOTIFICATIONS_BY_PAGE = new ConcurrentHashMap<>();

    private final EventType[] notificationIds;

    private NotificationHelper(EventType[] notificationIds) {
        this.notificationIds = notificationIds;
    }

    /**
     * Ties the given notifications to a page class, replacing any tied before.
     */
    public static void register(Class<?> pageClass, EventType... notificationIds) {
        NOTIFICATIONS_BY_PAGE.put(pageClass, notificationIds.clone());
    }

    /**
     * The notifications tied to pageClass; none when nothing was registered for it.
     */
    public static NotificationHelper fromClass(Class<?> pageClass) {
        EventType[] ids = NOTIFICATIONS_BY_PAGE.get(pageClass);
        return new NotificationHelper(ids != null ? ids : new EventType[0]);
    }

    public void cancelNotifications() {
        for (EventType id : notificationIds) {
            PromotedIssueNotifier.INSTANCE.requestCancelNotification(id);
        }
    }
}
