package app.notification;

import com.dorvira.alyac.event.Event;

import org.greenrobot.eventbus.Subscribe;

import app.analytics2.AppNotifier;
import app.event.EventType;
import app.event.ParamKey;
import app.floating2.FloatingNotifier;
import event.bus.EventBuses;
import event.bus.EventTarget;
import notification2.Notification2;

/**
 * Receives the notification requests posted to EventTarget.toNotification. A request is offered to
 * the floating handler first; when it does not take the request alone, the status bar shows it.
 */
public enum NotificationCenter {
    INSTANCE;

    private final NotificationHandler[] handlers = {FloatingNotifier.INSTANCE, AppNotifier.INSTANCE};

    /**
     * AppNotifier is initialized by the application before this runs.
     */
    public void initialize() {
        NotificationContentRegistry.INSTANCE.initialize();
        FloatingNotifier.INSTANCE.initialize();
        EventBuses.registerBusStop(EventTarget.toNotification, this);
    }

    @Subscribe
    public void onEvent(Event event) {
        app.scan3.EventType notificationId = (app.scan3.EventType) event.params.get(ParamKey.NotificationId);
        if (notificationId == null) {
            return;
        }

        if (event.type == EventType.RequestNotifyNotification) {
            Notification2 notificationInfo = NotificationContentRegistry.INSTANCE.getNotificationInfo(notificationId, event);
            for (NotificationHandler handler : handlers) {
                if (handler.notify(notificationInfo, event)) {
                    return;
                }
            }
        } else if (event.type == EventType.RequestCancelNotification) {
            for (NotificationHandler handler : handlers) {
                handler.cancel(notificationId);
            }
        }
    }
}
