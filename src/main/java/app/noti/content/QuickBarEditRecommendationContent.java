/*
 * Supplies the fixed title, text and common icon of the quick-bar edit recommendation
 * notification, whose tap runs the ShowQuickBarEditRecommendationByLightDialog action rather than
 * opening a page.
 */
package app.noti.content;

import android.content.Context;

import com.dorvira.alyac.R;

import app.notification.action.DefaultNotificationAction;
import app.event.ParamMap;
import intents.ActionType;
import notification2.NotificationTouchListener;
import app.scan3.NotificationContentType;

public class QuickBarEditRecommendationContent extends BaseNotification {

    @Override
    public final String getContentText(Context context, NotificationContentType contentType, ParamMap eventParameter) {
        // Title and text both use the by_light string variants; a null context throws because
        // there is no fallback.
        return context.getString(R.string.quick_bar_edit_recommend_notification_by_light_content);
    }

    @Override
    public final String getContentTitle(Context context, NotificationContentType contentType, ParamMap eventParameter) {
        return context.getString(R.string.quick_bar_edit_recommend_notification_by_light_title);
    }

    @Override
    public final int getIconResId(Context context, NotificationContentType contentType, ParamMap eventParameter) {
        return R.drawable.ico_noti_l_common;
    }


    @Override
    public NotificationTouchListener getNotificationTouchListener() {
        // A new action object is created on each call, so notifications do not share listeners.
        return new DefaultNotificationAction(ActionType.ShowQuickBarEditRecommendationByLightDialog);
    }
}
