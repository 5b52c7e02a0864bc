/*
 * Builds the floating antivirus scan result as a notification with a button. The button label
 * follows the contentType argument. The icon and the body text follow the NotificationContentType
 * stored in eventParameter. A FLOATING_ANTIVIRUS_SCAN_RESULT notification is then wrapped in a
 * ButtonNotification whose tap action opens the antivirus scan progress page. Only
 * ScanStage.ScanFinishedDangerous selects the danger icon and strings; every other value selects
 * the done icon and the safe strings.
 */
package app.noti.content;

import android.content.Context;

import app.event.ParamKey;
import app.event.ParamMap;
import app.notification.action.DefaultNotificationAction;
import app.scan3.EventType;
import app.scan3.NotificationContentType;
import app.scan3.ScanStage;
import intents.ActionType;
import notification2.ButtonNotification;
import notification2.Notification2;
import notification2.NotificationTouchListener;

import com.dorvira.alyac.R;

public class FloatingScanResultNotification extends BaseNotification {

    @Override
    public final int getIconResId(Context context, NotificationContentType contentType, ParamMap eventParameter) {
        // For example, ScanFinishedDangerous gives ico_noti_l_danger, and any other stage, or
        // null, gives ico_noti_l_done.
        return (contentType == ScanStage.ScanFinishedDangerous) ?
                R.drawable.ico_noti_l_danger : R.drawable.ico_noti_l_done;
    }

    @Override
    public final String getContentTitle(Context context, NotificationContentType contentType, ParamMap eventParameter) {
        return context.getString(R.string.floating_scan_result_title);
    }

    @Override
    public final String getContentText(Context context, NotificationContentType contentType, ParamMap eventParameter) {
        return context.getString((contentType == ScanStage.ScanFinishedDangerous) ?
                R.string.floating_scan_result_danger_text : R.string.floating_scan_result_safe_text);
    }

    @Override
    public NotificationTouchListener getNotificationTouchListener() {
        return new DefaultNotificationAction(ActionType.ShowAntiVirusScanProgressPage);
    }

    @Override
    public ButtonNotification get(Context context, EventType notificationId, NotificationContentType contentType,
                                  ParamMap eventParameter) {
        // The label is chosen from the argument, not from eventParameter, so the label can
        // disagree with the body when the two values differ.
        String buttonText = context.getString((contentType == ScanStage.ScanFinishedDangerous) ?
                R.string.floating_scan_result_button_danger : R.string.floating_scan_result_button_safe);

        // eventParameter must not be null. The stored entry must be null or a
        // NotificationContentType, or the cast throws ClassCastException.
        NotificationContentType notificationContentType = (NotificationContentType) eventParameter.get(ParamKey.NotificationContentType);

        // The event type is fixed and notificationId is not used. The title reads the resource
        // directly, the same one getContentTitle returns.
        Notification2 notification = new Notification2.Builder(EventType.FLOATING_ANTIVIRUS_SCAN_RESULT)
                .setTouchListener(getNotificationTouchListener())
                .setIconId(getIconResId(context, notificationContentType, eventParameter))
                .setContentTitle(context.getString(R.string.floating_scan_result_title))
                .setContentText(getContentText(context, notificationContentType, eventParameter))
                .build();

        return new ButtonNotification.ButtonNotificationBuilder(notification)
                .setButtonText(buttonText)
                .build();
    }
}
