/*
 * Creates the notification shown after file cleaning stops, as a button notification whose tap
 * opens the file-clean start page.
 */
package app.noti.content;

import android.content.Context;

import com.dorvira.alyac.R;

import app.notification.action.DefaultNotificationAction;
import app.event.ParamMap;
import intents.ActionType;
import java.util.EnumMap;
import notification2.ButtonNotification;
import notification2.Notification2;
import app.scan3.EventType;
import app.scan3.NotificationContentType;

public class FileCleaningStoppedContent implements NotificationFactory {

    /**
     * Holds one prepared builder, for FILE_CLEANING_STOPPED; its title and text are resolved once,
     * from the context given to the constructor.
     */
    public final EnumMap<EventType, Notification2.Builder> notificationsByType = new EnumMap<>(EventType.class);



    public FileCleaningStoppedContent(Context context) {
        this.notificationsByType.put(EventType.FILE_CLEANING_STOPPED, new Notification2.Builder(EventType.FILE_CLEANING_STOPPED).setIconId(R.drawable.ico_noti_l_clean).setContentTitle(context.getString(R.string.file_cleaning_stopped_notification_title)).setContentText(context.getString(R.string.file_cleaning_stopped_notification_text)).setTouchListener(new DefaultNotificationAction(ActionType.ShowFileCleanStartPage)));
    }

    @Override
    public Notification2 get(Context context, EventType notificationId, NotificationContentType contentType, ParamMap eventParameter) {
        Notification2.Builder find = this.notificationsByType.get(notificationId);
        if (find != null) {
            // Each call builds a fresh notification from the stored builder and wraps it with a
            // button whose label comes from the context passed to get.
            return new ButtonNotification.ButtonNotificationBuilder(find.build()).setButtonText(context.getString(R.string.label_start_app)).build();
        }
        // Any event type other than FILE_CLEANING_STOPPED gives null, so callers must handle a
        // missing notification.
        return null;
    }
}
