/*
 * Holds the custom-view notifications keyed by event type. initialize builds and stores the single
 * ongoing shortcut notification, and callers then look entries up by type.
 */
package notification.shortcut;

import android.content.Context;

import com.dorvira.alyac.R;

import app.notification.action.OngoingShortcutActions;
import app.scan3.EventType;
import notification.CustomViewNotification;
import shortcut.ShortcutWidgetBinder;

import java.util.EnumMap;

/**
 * Holds at most one CustomViewNotification per EventType. get returns null for a type until
 * initialize has registered it.
 */
public class NotificationContentRegistry {
    /**
     * An EnumMap keyed by EventType, so each type has at most one entry.
     */
    public final EnumMap<EventType, CustomViewNotification> contents = new EnumMap<EventType, CustomViewNotification>(EventType.class);

    public CustomViewNotification get(EventType type) {
        return contents.get(type);
    }

    public void initialize(Context context) {
        // The ongoing shortcut notification gets its custom layout, widget binder, small icon for
        // both icon slots, and a localized title. It cannot be removed, and touches are handled by
        // OngoingShortcutActions.
        CustomViewNotification.Builder builder = new CustomViewNotification.Builder(EventType.ONGOING_SHORTCUT, new OngoingShortcutLayout());
        builder.setContentsBinder(new ShortcutWidgetBinder())
                        .setLargeIconId(R.drawable.aa_ico_notification_small)
                        .setIconId(R.drawable.aa_ico_notification_small)
                        .setRemovable(false)
                        .setContentTitle(context.getString(R.string.noti_title_ongoing))
                        .setTouchListener(new OngoingShortcutActions());
        // A repeated call replaces the stored entry with a freshly built one.
        contents.put(EventType.ONGOING_SHORTCUT, builder.build());
    }

    /**
     * Returns false for every type until initialize has stored it.
     */
    public boolean isExistCustomContent(EventType type) {
        return contents.containsKey(type);
    }
}
