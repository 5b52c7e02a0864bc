/*
 * Builds the floating fishing-app scan result as a notification with a button. get reads the
 * outcome from two places. The contentType argument picks the button label. The
 * NotificationContentType entry in eventParameter picks the icon and the body text. get then wraps
 * a FLOATING_FISHING_APP_SCAN_RESULT notification in a ButtonNotification. A detected result gets
 * the danger strings and the clean icon, and anything else gets the safe strings and the green
 * clean icon.
 */
package app.noti.content;

import android.content.Context;

import app.event.ParamKey;
import app.event.ParamMap;
import app.notification.action.DefaultNotificationAction;
import app.scan3.EventType;
import app.scan3.NotificationContentType;
import app.scan3.ScanState;
import intents.ActionType;
import notification2.ButtonNotification;
import notification2.Notification2;
import notification2.NotificationTouchListener;

import com.dorvira.alyac.R;

public class FloatingDraleNoResultNotification extends BaseNotification {

    @Override
    public final int getIconResId(Context context, NotificationContentType contentType, ParamMap eventParameter) {
        return (contentType == ScanState.ScanFinishedDetected) ? R.drawable.ico_noti_l_clean : R.drawable.ico_noti_l_clean_g;
    }

    @Override
    public final String getContentTitle(Context context, NotificationContentType contentType, ParamMap eventParameter) {
        return context.getString(R.string.floating_fishing_app_scan_result_title);
    }

    @Override
    public final String getContentText(Context context, NotificationContentType contentType, ParamMap eventParameter) {
        return context.getString((contentType == ScanState.ScanFinishedDetected) ?
                R.string.floating_fishing_app_scan_result_danger_text : R.string.floating_fishing_app_scan_result_safe_text);
    }

    @Override
    public NotificationTouchListener getNotificationTouchListener() {
        return new DefaultNotificationAction(ActionType.ShowDraleNoProgressPage);
    }

    @Override
    public ButtonNotification get(Context context, EventType notificationId, NotificationContentType contentType, ParamMap eventParameter) {
        // The label comes from the contentType argument, not from eventParameter, so the label and
        // the body match only when both hold the same value.
        String buttonText = context.getString((contentType == ScanState.ScanFinishedDetected) ?
                R.string.floating_fishing_app_scan_result_button_danger : R.string.floating_fishing_app_scan_result_button_safe);
        // eventParameter must not be null. The stored value must be null or a
        // NotificationContentType, or the cast throws ClassCastException.
        NotificationContentType notificationContentType = (NotificationContentType) eventParameter.get(ParamKey.NotificationContentType);

        // The event type is fixed and notificationId is ignored. The title is read straight from
        // the resource that getContentTitle also returns.
        Notification2 notification = new Notification2.Builder(EventType.FLOATING_FISHING_APP_SCAN_RESULT)
                .setTouchListener(getNotificationTouchListener())
                .setIconId(getIconResId(context, notificationContentType, eventParameter))
                .setContentTitle(context.getString(R.string.floating_fishing_app_scan_result_title))
                .setContentText(getContentText(context, notificationContentType, eventParameter))
                .build();

        return new ButtonNotification.ButtonNotificationBuilder(notification)
                .setButtonText(buttonText)
                .build();
    }
}
