/*
 * Builds the ongoing file-cleaning notification. Its text reports the total size from the event
 * parameters, and tapping it opens the cleaning progress page.
 */
package app.noti.content;

import android.content.Context;

import com.dorvira.alyac.R;

import app.notification.action.DefaultNotificationAction;
import app.event.ParamKey;
import app.event.ParamMap;
import app.format.FileSizeFormatter;
import intents.ActionType;
import notification2.Notification2;
import notification2.NotificationTouchListener;
import app.scan3.EventType;
import app.scan3.NotificationContentType;

public class FileCleaningProgressContent extends BaseNotification {

    @Override
    public Notification2 get(Context context, EventType notificationId, NotificationContentType contentType, ParamMap eventParameter) {
        return new Notification2.Builder(EventType.FILE_CLEANING_PROGRESS).setIconId(R.drawable.ico_noti_l_clean).setTouchListener(getNotificationTouchListener()).setContentTitle(context.getString(R.string.noti_title_file_clean_progressing)).setContentText(getContentText(context, contentType, eventParameter)).setIconId(R.drawable.ico_noti_l_clean).setRemovable(false).build();
    }

    @Override
    public final String getContentText(Context context, NotificationContentType contentType, ParamMap eventParameter) {
        // eventParameter must be non-null. A missing TotalSize counts as 0 bytes, so the text
        // still renders with the formatted zero size.
        return context.getString(R.string.noti_text_file_clean_progressing, FileSizeFormatter.formatShortFileSize(context, eventParameter.getLong(ParamKey.TotalSize, 0L)));
    }

    @Override
    public final String getContentTitle(Context context, NotificationContentType contentType, ParamMap eventParameter) {
        return context.getString(R.string.noti_title_file_clean_progressing);
    }

    @Override
    public final int getIconResId(Context context, NotificationContentType contentType, ParamMap eventParameter) {
        return R.drawable.ico_noti_l_clean;
    }


    @Override
    public NotificationTouchListener getNotificationTouchListener() {
        // FileCleaningResultContent uses the same action, so progress and result notifications
        // open the same page.
        return new DefaultNotificationAction(ActionType.ShowFileCleaningProgressPage);
    }
}
