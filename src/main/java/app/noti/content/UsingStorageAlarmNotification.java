/*
 * Supplies content for the storage usage alarm notification: the clean icon, a title formatted
 * with the alarm percentage from the dataset, fixed body text, and a touch action that opens the
 * file clean start page. Only the title reads the dataset.
 */
package app.noti.content;

import android.content.Context;

import com.dorvira.alyac.R;

import app.event.ParamKey;
import app.event.ParamMap;
import notification2.NotificationTouchListener;
import app.notification.action.DefaultNotificationAction;
import app.scan3.NotificationContentType;
import intents.ActionType;

public class UsingStorageAlarmNotification extends BaseNotification {

    @Override
    public final int getIconResId(Context context, NotificationContentType contentType, ParamMap dataset) {
        return R.drawable.ico_noti_l_clean;
    }

    @Override
    public final String getContentTitle(Context context, NotificationContentType contentType, ParamMap dataset) {
        // 80 is the default passed to getInt when the dataset gives no percent; with 90 stored,
        // the title resource is formatted with 90.
        int cleanThreshold = dataset.getInt(ParamKey.NotifyUsingStorageAlarmPercent, 80);
        return context.getString(R.string.noti_using_storage_alarm_title, cleanThreshold);
    }

    @Override
    public final String getContentText(Context context, NotificationContentType contentType, ParamMap dataset) {
        return context.getString(R.string.noti_using_storage_alarm_content);
    }

    @Override
    public NotificationTouchListener getNotificationTouchListener() {
        return new DefaultNotificationAction(ActionType.ShowFileCleanStartPage);
    }
}
