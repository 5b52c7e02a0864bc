/*
 * Builds the app-locker notification for a newly installed app. get assembles a Notification2 from
 * the title, text and touch action that the other methods supply, and it looks up the channel and
 * group ids for the given event type. The title names the installed app, so its package name must
 * arrive in the event parameters; without it the title is empty.
 */
package app.noti.content;

import android.content.Context;
import android.text.TextUtils;

import com.dorvira.alyac.R;

import app.notification.action.DefaultNotificationAction;
import app.notification.channel.NotificationChannelIds;
import app.event.ParamKey;
import app.event.ParamMap;
import intents.ActionType;
import kotlin.jvm.internal.Intrinsics;
import notification2.Notification2;
import notification2.NotificationTouchListener;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import app.scan3.EventType;
import app.scan3.NotificationContentType;
import app.util4.PackageUtils;

public final class AppLockerContent extends BaseNotification {
    @Override
    @NotNull
    public Notification2 get(@NotNull Context context, @NotNull EventType notificationId, @Nullable NotificationContentType contentType, @NotNull ParamMap eventParameter) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(notificationId, "notificationId");
        Intrinsics.checkNotNullParameter(eventParameter, "eventParameter");
        // The icon is set directly here rather than through getIconResId, so both must name the
        // same drawable if either one changes. Channel and group are both derived from
        // notificationId, not from the content type.
        Notification2 notification = new Notification2.Builder(notificationId).setIconId(R.drawable.ico_noti_l_applock).setContentTitle(getContentTitle(context, contentType, eventParameter)).setContentText(getContentText(context, contentType, eventParameter)).setTouchListener(getNotificationTouchListener()).setChannelId(NotificationChannelIds.findNotificationChannelId(notificationId)).setGroupId(NotificationChannelIds.findNotificationGroupId(notificationId)).build();
        Intrinsics.checkNotNullExpressionValue(notification, "build(...)");
        return notification;
    }

    @Override
    public final String getContentText(Context context, NotificationContentType contentType, ParamMap eventParameter) {
        String str;
        // A null context yields an empty text instead of an exception.
        str = context != null ? context.getString(R.string.noti_content_app_locker_recommend_new_installed_app) : null;
        if (str == null) {
            return "";
        }
        return str;
    }

    @Override
    public final String getContentTitle(Context context, NotificationContentType contentType, ParamMap eventParameter) {
        try {
            // The title needs the package name from the event parameters; a null map or a missing
            // key falls through to the empty title.
            String packageName = eventParameter != null ? eventParameter.getString(ParamKey.PackageName) : null;
            if (packageName != null) {
                String label = PackageUtils.getLabel(context, packageName);
                // An empty or null label also gives the empty title, so the formatted title never
                // contains a blank app name.
                if (!TextUtils.isEmpty(label) && context != null) {
                    String title = context.getString(R.string.noti_title_app_locker_recommend_new_installed_app, label);
                    if (title != null) {
                        return title;
                    }
                }
            }
            return "";
        }
        catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    @Override
    public final int getIconResId(Context context, NotificationContentType contentType, ParamMap eventParameter) {
        return R.drawable.ico_noti_l_applock;
    }


    @Override
    @NotNull
    public NotificationTouchListener getNotificationTouchListener() {
        return new DefaultNotificationAction(ActionType.ShowAppLocker);
    }

    /**
     * Throws th as it is while letting the caller write "throw rethrowUnchecked(th)", so the
     * compiler sees the branch end without the method declaring checked exceptions; it never
     * actually returns.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }
}
