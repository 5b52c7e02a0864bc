/*
 * Builds the notification shown while a floating junk file scan runs: fixed title, text and clean
 * icon, a touch that opens the file cleaning progress page, and a scanning button. get ignores its
 * eventType, content type and dataset and always wraps a FLOATING_JUNK_FILE_SCANNING notification
 * in a ButtonNotification.
 */
package app.noti.content;

import android.content.Context;

import com.dorvira.alyac.R;

import app.event.ParamMap;
import notification2.ButtonNotification;
import notification2.Notification2;
import notification2.NotificationTouchListener;
import app.notification.action.DefaultNotificationAction;
import app.scan3.EventType;
import app.scan3.NotificationContentType;
import intents.ActionType;

/**
 * 플로팅 정크파일 스캔 중 알림
 */

public class JunkScanningNotification extends BaseNotification {

    @Override
    public final String getContentTitle(Context context, NotificationContentType contentType, ParamMap dataset) {
        return context.getString(R.string.floating_junk_scanning_title);
    }

    @Override
    public final String getContentText(Context context, NotificationContentType contentType, ParamMap dataset) {
        return context.getString(R.string.floating_junk_scanning_text);
    }

    @Override
    public final int getIconResId(Context context, NotificationContentType contentType, ParamMap dataset) {
        return R.drawable.ico_noti_l_clean;
    }

    @Override
    public NotificationTouchListener getNotificationTouchListener() {
        return new DefaultNotificationAction(ActionType.ShowFileCleaningProgressPage);
    }

    @Override
    public ButtonNotification get(Context context, EventType eventType, NotificationContentType contentType, ParamMap dataset) {
        // The icon and texts are read from resources directly instead of through the getters,
        // which return the same values, so a change to either must be made in both places.
        return new ButtonNotification.ButtonNotificationBuilder(new Notification2.Builder(EventType.FLOATING_JUNK_FILE_SCANNING)
                .setIconId(R.drawable.ico_noti_l_clean)
                .setTouchListener(getNotificationTouchListener())
                .setContentTitle(context.getString(R.string.floating_junk_scanning_title))
                .setContentText(context.getString(R.string.floating_junk_scanning_text))
                .build())
                .setButtonText(context.getString(R.string.floating_scanning_button))
                .build();
    }
}
