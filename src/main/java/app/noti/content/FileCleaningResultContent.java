/*
 * Supplies the junk-scan result notification, choosing its text and icon by whether the scan
 * outcome is ScanFinishedDetected.
 */
package app.noti.content;

import android.content.Context;

import com.dorvira.alyac.R;

import app.notification.action.DefaultNotificationAction;
import app.event.ParamMap;
import intents.ActionType;
import notification2.NotificationTouchListener;
import app.scan3.NotificationContentType;
import app.scan3.ScanOutcome;

public class FileCleaningResultContent extends BaseNotification {

    @Override
    public final String getContentText(Context context, NotificationContentType contentType, ParamMap eventParameter) {
        // Only the exact ScanFinishedDetected outcome selects the detected text; any other content
        // type, null included, gets the not-detected text. getIconResId makes the same test, so
        // text and icon stay in step.
        int id = contentType == ScanOutcome.ScanFinishedDetected ? R.string.noti_text_file_clean_detected : R.string.noti_text_file_clean_not_detected;
        return context.getString(id);
    }

    @Override
    public final String getContentTitle(Context context, NotificationContentType contentType, ParamMap eventParameter) {
        // The title is shared with the floating junk scan result and does not depend on the
        // outcome.
        return context.getString(R.string.floating_junk_scan_result_title);
    }

    @Override
    public final int getIconResId(Context context, NotificationContentType contentType, ParamMap eventParameter) {
        return contentType == ScanOutcome.ScanFinishedDetected ? R.drawable.ico_noti_l_clean : R.drawable.ico_noti_l_clean_g;
    }

    @Override
    public NotificationTouchListener getNotificationTouchListener() {
        return new DefaultNotificationAction(ActionType.ShowFileCleaningProgressPage);
    }
}
