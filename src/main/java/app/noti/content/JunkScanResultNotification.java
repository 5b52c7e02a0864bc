/*
 * Builds the notification shown when a floating junk file scan ends, picking icon, body and button
 * wording by whether the outcome is ScanFinishedDetected. get builds a Notification2 for
 * FLOATING_JUNK_FILE_SCAN_RESULT whose touch opens the file cleaning progress page, then wraps it
 * in a ButtonNotification.
 */
package app.noti.content;

import android.content.Context;

import com.dorvira.alyac.R;

import app.event.ParamKey;
import app.event.ParamMap;
import notification2.ButtonNotification;
import notification2.Notification2;
import notification2.NotificationTouchListener;
import app.notification.action.DefaultNotificationAction;
import app.scan3.EventType;
import app.scan3.NotificationContentType;
import app.scan3.ScanOutcome;
import intents.ActionType;

/**
 * 플로팅 정크파일 스캔 결과 알림
 */

public class JunkScanResultNotification extends BaseNotification {

    @Override
    public final String getContentTitle(Context context, NotificationContentType contentType, ParamMap dataset) {
        return context.getString(R.string.floating_junk_scan_result_title);
    }

    @Override
    public final String getContentText(Context context, NotificationContentType contentType, ParamMap dataset) {
        // Any content type other than ScanFinishedDetected, null included, takes the safe wording.
        if (contentType == ScanOutcome.ScanFinishedDetected)
            return context.getString(R.string.floating_junk_scan_result_danger_text);
        return context.getString(R.string.floating_junk_scan_result_safe_text);
    }

    @Override
    public final int getIconResId(Context context, NotificationContentType contentType, ParamMap dataset) {
        // A detected result uses the plain clean icon; every other value uses the _g variant.
        if (contentType == ScanOutcome.ScanFinishedDetected)
            return R.drawable.ico_noti_l_clean;
        return R.drawable.ico_noti_l_clean_g;
    }

    @Override
    public NotificationTouchListener getNotificationTouchListener() {
        return new DefaultNotificationAction(ActionType.ShowFileCleaningProgressPage);
    }

    @Override
    public ButtonNotification get(Context context, EventType eventType, NotificationContentType contentType, ParamMap dataset) {
        // The button text follows the contentType argument, while the icon and body below follow
        // the content type stored in the dataset; they agree only when the caller puts the same
        // value in both places.
        String actionText = contentType == ScanOutcome.ScanFinishedDetected
                ? context.getString(R.string.floating_junk_scan_result_button_danger)
                : context.getString(R.string.floating_junk_scan_result_button_safe);

        // Read from the dataset under ParamKey.NotificationContentType instead of taken from the
        // argument; this value drives the icon and body text.
        NotificationContentType contentType2 = (NotificationContentType) dataset.get(ParamKey.NotificationContentType);
        NotificationTouchListener listener = getNotificationTouchListener();
        // The event type is fixed here and the eventType argument is not used; the title is read
        // directly instead of through getContentTitle, which returns the same string.
        Notification2 notification = new Notification2.Builder(EventType.FLOATING_JUNK_FILE_SCAN_RESULT)
                .setTouchListener(listener)
                .setIconId(getIconResId(context, contentType2, dataset))
                .setContentTitle(context.getString(R.string.floating_junk_scan_result_title))
                .setContentText(getContentText(context, contentType2, dataset))
                .build();
        return new ButtonNotification.ButtonNotificationBuilder(notification)
                .setButtonText(actionText)
                .build();
    }
}
