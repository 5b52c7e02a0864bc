/*
 * Supplies fixed content for the real-time detection notification: the danger icon, a detection
 * title and text, and a touch action that opens the malicious app and file alarm settings group.
 * No argument is read, so every call returns the same values.
 */
package app.noti.content;

import android.content.Context;

import com.dorvira.alyac.R;

import app.event.ParamMap;
import notification2.NotificationTouchListener;
import app.notification.action.DefaultNotificationAction;
import app.scan3.NotificationContentType;
import intents.ActionType;

public class RealTimeDetectNotification extends BaseNotification {

    @Override
    public final int getIconResId(Context context, NotificationContentType contentType, ParamMap dataset) {
        return R.drawable.ico_noti_l_danger;
    }

    @Override
    public final String getContentTitle(Context context, NotificationContentType contentType, ParamMap dataset) {
        return context.getString(R.string.noti_virus_real_time_detect_title);
    }

    @Override
    public final String getContentText(Context context, NotificationContentType contentType, ParamMap dataset) {
        return context.getString(R.string.noti_virus_real_time_detect_content);
    }

    @Override
    public NotificationTouchListener getNotificationTouchListener() {
        // Touching opens the alarm settings page, not a scan result page.
        return new DefaultNotificationAction(ActionType.ShowAlarmMaliciousAppFileSettingGroupPage);
    }
}
