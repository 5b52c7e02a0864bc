/*
 * Supplies the repackage notification: fixed title and text, the danger icon and a tap action of
 * type BringAppRepackageNotification.
 */
package app.noti.content;

import android.content.Context;

import com.dorvira.alyac.R;

import app.notification.action.DefaultNotificationAction;
import app.event.ParamMap;
import intents.ActionType;
import notification2.NotificationTouchListener;
import app.scan3.NotificationContentType;

public class RepackageContent extends BaseNotification {

    @Override
    public final String getContentText(Context context, NotificationContentType contentType, ParamMap eventParameter) {
        // Every value is constant for any content type or parameters; only the context is used,
        // and it must be non-null.
        return context.getString(R.string.repackage_noti_content);
    }

    @Override
    public final String getContentTitle(Context context, NotificationContentType contentType, ParamMap eventParameter) {
        return context.getString(R.string.repackage_noti_title);
    }

    @Override
    public final int getIconResId(Context context, NotificationContentType contentType, ParamMap eventParameter) {
        // Among the notifications here, only this class uses the danger icon.
        return R.drawable.ico_noti_l_danger;
    }


    @Override
    public NotificationTouchListener getNotificationTouchListener() {
        return new DefaultNotificationAction(ActionType.BringAppRepackageNotification);
    }
}
