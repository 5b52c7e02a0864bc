/*
 * Supplies the QuaneVia notification's fixed title and text and a tap action that opens the
 * QuaneVia page.
 */
package app.noti.content;

import android.content.Context;

import com.dorvira.alyac.R;

import app.notification.action.DefaultNotificationAction;
import app.event.ParamMap;
import intents.ActionType;
import notification2.NotificationTouchListener;
import app.scan3.NotificationContentType;

public class QuaneViaContent extends BaseNotification {

    @Override
    public final String getContentText(Context context, NotificationContentType contentType, ParamMap eventParameter) {
        // Neither the content type nor the parameters change the text or the title.
        return context.getString(R.string.quanevia_noti_contents);
    }

    @Override
    public final String getContentTitle(Context context, NotificationContentType contentType, ParamMap eventParameter) {
        return context.getString(R.string.quanevia_noti_title);
    }

    @Override
    public final int getIconResId(Context context, NotificationContentType contentType, ParamMap eventParameter) {
        // Returns 0 rather than a drawable id; Android never assigns 0 as a resource id, so this
        // names no icon.
        return 0;
    }


    @Override
    public NotificationTouchListener getNotificationTouchListener() {
        return new DefaultNotificationAction(ActionType.ShowQuaneViaPage);
    }
}
