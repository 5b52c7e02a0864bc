/*
 * Wraps the notification from the parameter map in a floating view. A ButtonNotification gets the
 * button layout; every other value gets the default one.
 */
package app.notification.factory;

import android.content.Context;

import app.event.ParamKey;
import app.event.ParamMap;
import app.floating2.FloatingItemFactory;
import notification2.ButtonNotification;
import notification2.Notification2;

import com.dorvira.alyac.user_interface.popups.notification.floating.items.ButtonFloatingItem;
import com.dorvira.alyac.user_interface.popups.notification.floating.items.DefaultFloatingItem;

import floating.FloatingView;

public class NotificationItemFactory implements FloatingItemFactory {
    @Override
    public FloatingView get(
            Context context,
            ParamMap paramMap) {
        Notification2 notification = (Notification2) paramMap.get(ParamKey.NotificationInfo);
        // A null notification fails this instanceof check, so it is passed on to
        // DefaultFloatingItem.
        if (notification instanceof ButtonNotification) {
            return new ButtonFloatingItem(context, (ButtonNotification) notification);
        }
        return new DefaultFloatingItem(context, notification);
    }
}
