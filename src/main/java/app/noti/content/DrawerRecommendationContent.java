/*
 * Supplies the drawer recommendation notification: its text, a title taken from the dialog title
 * string rather than a notification-specific one, the common icon and a tap action of type
 * DrawerRecommendation.
 */
package app.noti.content;

import android.content.Context;

import com.dorvira.alyac.R;

import app.notification.action.DefaultNotificationAction;
import app.event.ParamMap;
import intents.ActionType;
import notification2.NotificationTouchListener;
import app.scan3.NotificationContentType;

public class DrawerRecommendationContent extends BaseNotification {

    @Override
    public final String getContentText(Context context, NotificationContentType contentType, ParamMap eventParameter) {
        return context.getString(R.string.noti_text_drawer_recommendation);
    }

    @Override
    public final String getContentTitle(Context context, NotificationContentType contentType, ParamMap eventParameter) {
        return context.getString(R.string.dialog_title_drawer_recommendation);
    }

    @Override
    public final int getIconResId(Context context, NotificationContentType contentType, ParamMap eventParameter) {
        // This is the same common icon that CommonForegroundContent and
        // QuickBarEditRecommendationContent use; the content type and parameters are ignored.
        return R.drawable.ico_noti_l_common;
    }


    @Override
    public NotificationTouchListener getNotificationTouchListener() {
        return new DefaultNotificationAction(ActionType.DrawerRecommendation);
    }
}
