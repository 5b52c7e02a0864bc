package app.noti.content;

import android.content.Context;

import app.event.ParamMap;
import app.scan3.NotificationContentType;
import intents.ActionType;
import notification2.NotificationTouchListener;

import com.dorvira.alyac.R;

import org.jetbrains.annotations.NotNull;

/**
 * Notification for a detected selveza message. It is the only one of these that returns true from
 * isHeadUp. Taps go through SelvezaNotiContent's own touch listener rather than
 * DefaultNotificationAction.
 */
public final class SelvezaDetectNotification extends BaseNotification {
    @Override
    public final boolean isHeadUp() {
        return true;
    }

    @Override
    @NotNull
    public NotificationTouchListener getNotificationTouchListener() {
        return new SelvezaNotiContent.SelvezaTouchListener(ActionType.ShowNotiSelvezaPage);
    }

    @Override
    public final int getIconResId(Context context, NotificationContentType contentType, ParamMap eventParameter) {
        return R.drawable.ico_noti_l_selveza;
    }

    @Override
    public final String getContentTitle(Context context, NotificationContentType contentType, ParamMap eventParameter) {
        String title = context.getString(R.string.overlay_selveza_detect_title);
        return title;
    }

    @Override
    public final String getContentText(Context context, NotificationContentType contentType, ParamMap eventParameter) {
        String text = context.getString(R.string.overlay_selveza_detect_content);
        return text;
    }
}
