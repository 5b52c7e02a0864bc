/*
 * Supplies the fixed title and text, the shared common icon and a bring-to-front tap action for
 * the common foreground notification; only the context affects the result.
 */
package app.noti.content;

import android.content.Context;

import com.dorvira.alyac.R;

import app.notification.action.DefaultNotificationAction;
import app.event.ParamMap;
import intents.ActionType;
import notification2.NotificationTouchListener;
import app.scan3.NotificationContentType;

public class CommonForegroundContent extends BaseNotification {

    @Override
    public final String getContentText(Context context, NotificationContentType contentType, ParamMap eventParameter) {
        // A null context throws here and in getContentTitle, because there is no fallback text.
        return context.getString(R.string.noti_text_common_foreground);
    }

    @Override
    public final String getContentTitle(Context context, NotificationContentType contentType, ParamMap eventParameter) {
        return context.getString(R.string.noti_title_common_foreground);
    }

    @Override
    public final int getIconResId(Context context, NotificationContentType contentType, ParamMap eventParameter) {
        return R.drawable.ico_noti_l_common;
    }


    @Override
    public NotificationTouchListener getNotificationTouchListener() {
        return new DefaultNotificationAction(ActionType.BringAppToFront);
    }
}
