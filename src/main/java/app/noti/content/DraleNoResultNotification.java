/*
 * Describes the notification shown when a fishing-app scan ends. The icon and the text both hang
 * on one test, whether contentType is ScanState.ScanFinishedDetected. A match gives a red icon and
 * a detected message. Any other value, null included, gives a green icon and a not-detected
 * message. The title and the tap action are fixed.
 */
package app.noti.content;

import android.content.Context;

import app.event.ParamMap;
import app.notification.action.DefaultNotificationAction;
import app.scan3.NotificationContentType;
import app.scan3.ScanState;
import intents.ActionType;
import notification2.NotificationTouchListener;

import com.dorvira.alyac.R;

public class DraleNoResultNotification extends BaseNotification {
    @Override
    public final int getIconResId(Context context, NotificationContentType contentType, ParamMap eventParameter) {
        // Identity comparison. For example, ScanFinishedDetected gives ico_noti_antiphishing_r,
        // and every other value gives the _g icon.
        return (contentType == ScanState.ScanFinishedDetected)
                ? R.drawable.ico_noti_antiphishing_r
                : R.drawable.ico_noti_antiphishing_g;
    }

    @Override
    public final String getContentTitle(Context context, NotificationContentType contentType, ParamMap eventParameter) {
        return context.getString(R.string.noti_title_fishing_app);
    }

    @Override
    public final String getContentText(Context context, NotificationContentType contentType, ParamMap eventParameter) {
        return context.getString((contentType == ScanState.ScanFinishedDetected)
                ? R.string.noti_text_fishing_app_detected
                : R.string.noti_text_fishing_app_not_detected);
    }

    @Override
    public NotificationTouchListener getNotificationTouchListener() {
        return new DefaultNotificationAction(ActionType.ShowDraleNoProgressPage);
    }
}
