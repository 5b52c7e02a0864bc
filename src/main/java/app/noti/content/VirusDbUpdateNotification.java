/*
 * Supplies the virus database update notification, rotating among three title and three text
 * variants by the current time. The icon is fixed, and touching opens the antivirus settings group
 * page.
 */
package app.noti.content;

import android.content.Context;

import com.dorvira.alyac.R;

import app.event.ParamMap;
import notification2.NotificationTouchListener;
import app.notification.action.DefaultNotificationAction;
import app.scan3.NotificationContentType;
import intents.ActionType;

public class VirusDbUpdateNotification extends BaseNotification {

    @Override
    public final String getContentText(Context context, NotificationContentType contentType, ParamMap dataset) {
        long millis = System.currentTimeMillis();
        // currentTimeMillis is non-negative, so millis % 3 is 0, 1 or 2; for example 1000 % 3 = 1
        // selects the 02 text.
        long type = millis % 3;
        if (type == 0) {
            return context.getString(R.string.noti_content_virus_db_update_01);
        } else if (type == 1) {
            return context.getString(R.string.noti_content_virus_db_update_02);
        } else {
            return context.getString(R.string.noti_content_virus_db_update_03);
        }
    }

    @Override
    public final String getContentTitle(Context context, NotificationContentType contentType, ParamMap dataset) {
        // The title reads the clock separately from the text, so each chooses its variant from its
        // own reading; at 1001 ms, 1001 % 3 = 2 selects the 03 title.
        long millis = System.currentTimeMillis();
        long type = millis % 3;
        if (type == 0) {
            return context.getString(R.string.noti_title_virus_db_update_01);
        } else if (type == 1) {
            return context.getString(R.string.noti_title_virus_db_update_02);
        } else {
            return context.getString(R.string.noti_title_virus_db_update_03);
        }
    }

    @Override
    public final int getIconResId(Context context, NotificationContentType contentType, ParamMap dataset) {
        return R.drawable.ico_noti_l_dbupdate;
    }

    @Override
    public NotificationTouchListener getNotificationTouchListener() {
        return new DefaultNotificationAction(ActionType.ShowAntiVirusSettingGroupPage);
    }
}
