/*
 * Builds the ongoing scan-progress notice from a static table that maps each manual and reserved
 * scan stage to a title resource. get() always keys the notice with ANTIVIRUS_SCAN_PROGRESS,
 * ignoring the event type passed in, and sets no channel or group. A mapped stage yields that
 * title, empty text, the scan icon and a non-removable notice. A null content type yields an empty
 * title with the prepare text, and any other type yields only the common icon and the touch
 * action. The content getters use the same lookup.
 */
package app.noti.content;

import android.content.Context;

import com.dorvira.alyac.R;

import java.util.HashMap;

import app.event.ParamMap;
import notification2.Notification2;
import notification2.NotificationTouchListener;
import app.notification.action.DefaultNotificationAction;
import app.scan3.EventType;
import app.scan3.NotificationContentType;
import app.scan3.ScanStage;
import intents.ActionType;

public class ScanProgressNotification extends BaseNotification
{
    /**
     * Raw HashMap shared by every instance, the three getters and get(); it is filled once when
     * the class loads, and a stage that is absent from it falls into the unmapped branches.
     */
    public static final HashMap scanStateTitles = new HashMap();

    static
    {
        scanStateTitles.put(ScanStage.ScanPrepare, new ScanStateTitle(R.string.noti_text_scan_prepare));
        scanStateTitles.put(ScanStage.AppScanProgressing, new ScanStateTitle(R.string.noti_text_app_scan_progressing));
        scanStateTitles.put(ScanStage.FileScanProgressing, new ScanStateTitle(R.string.noti_text_total_file_scan_progressing));
        scanStateTitles.put(ScanStage.APKFileScanProgressing, new ScanStateTitle(R.string.noti_text_apk_file_scan_progressing));
        scanStateTitles.put(ScanStage.CloudScanProgressing, new ScanStateTitle(R.string.noti_text_cloud_scan_progressing));

        scanStateTitles.put(ScanStage.ReservedScanPrepare, new ScanStateTitle(R.string.noti_text_reserved_scan_prepare));
        scanStateTitles.put(ScanStage.ReservedAppScanProgressing, new ScanStateTitle(R.string.noti_text_reserved_app_scan_progressing));
        scanStateTitles.put(ScanStage.ReservedFileScanProgressing, new ScanStateTitle(R.string.noti_text_reserved_total_file_scan_progressing));
        scanStateTitles.put(ScanStage.ReservedAPKFileScanProgressing, new ScanStateTitle(R.string.noti_text_reserved_apk_file_scan_progressing));
        scanStateTitles.put(ScanStage.ReservedCloudScanProgressing, new ScanStateTitle(R.string.noti_text_reserved_cloud_scan_progressing));
    }

    @Override
    public NotificationTouchListener getNotificationTouchListener()
    {
        return new DefaultNotificationAction(ActionType.ShowAntiVirusScanProgressPage);
    }

    public final String getContentTitle(final Context context, final NotificationContentType contentType, final ParamMap eventParameter)
    {
        // A stage that is not in the table returns an empty title without a resource lookup.
        final ScanStateTitle title = (ScanStateTitle) scanStateTitles.get(contentType);
        if (title == null)
        {
            return "";
        }
        String titleMsg = context.getString(title.titleResId);

        return titleMsg;
    }

    public final String getContentText(final Context context, final NotificationContentType contentType, final ParamMap eventParameter)
    {
        final ScanStateTitle title = (ScanStateTitle) scanStateTitles.get(contentType);
        if (title == null)
        {
            return "";
        }
        // Mapped stages get the empty_text resource, and unmapped ones get the literal empty
        // string.
        return context.getString(R.string.empty_text);
    }

    public final int getIconResId(final Context context, final NotificationContentType contentType, final ParamMap eventParameter)
    {
        final ScanStateTitle title = (ScanStateTitle) scanStateTitles.get(contentType);
        if (title == null)
        {
            return R.drawable.ico_noti_l_common;
        }
        return R.drawable.ico_noti_l_scan_g;
    }

    @Override
    public Notification2 get(final Context context, final EventType notificationId, final NotificationContentType contentType, final ParamMap eventParameter)
    {
        // The touch listener and the icon from getIconResId are set first, so the unmapped
        // non-null case still has both; the two branches below then overwrite the icon.
        Notification2.Builder notificationBuilder = new Notification2.Builder(EventType.ANTIVIRUS_SCAN_PROGRESS)
                .setIconId(getIconResId(context, contentType, eventParameter))
                .setTouchListener(getNotificationTouchListener());

        // Example: ScanStage.CloudScanProgressing maps to the cloud scan progressing title, so the
        // notice shows that title with empty text and the scan icon and can't be removed.
        final ScanStateTitle title = (ScanStateTitle) scanStateTitles.get(contentType);
        if (title != null)
        {
            notificationBuilder.setContentTitle(context.getString(title.titleResId))
                    .setContentText(context.getString(R.string.empty_text))
                    .setIconId(R.drawable.ico_noti_l_scan_g)
                    .setRemovable(false);
        }
        else if (contentType == null)
        {
            // No null key is put into the table, so a null content type misses the lookup and
            // reaches this branch, which shows the scan-prepare string as the body under an empty
            // title.
            notificationBuilder.setContentTitle(context.getString(R.string.empty_text))
                    .setContentText(context.getString(R.string.noti_text_scan_prepare))
                    .setIconId(R.drawable.ico_noti_l_common)
                    .setRemovable(false);
        }
        return notificationBuilder.build();
    }
}
