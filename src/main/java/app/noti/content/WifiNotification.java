/*
 * Builds the Wi-Fi connection notification, whose icon, title and text follow the security level
 * stored in the dataset. LOW and DANGER share the danger wording and red icon, HIGH gets its own
 * title and text, and any other level, null included, gets the normal wording. get assembles a
 * Notification2 from these getters, attaches a WifiTouchListener that opens the Wi-Fi page, and
 * takes channel and group ids from the event type.
 */
package app.noti.content;

import android.content.Context;

import com.dorvira.alyac.R;

import app.actions.ItemProvider;
import app.event.ParamKey;
import app.event.ParamMap;
import notification2.Notification2;
import notification2.NotificationTouchListener;
import app.notification.action.DefaultNotificationAction;
import app.notification.channel.NotificationChannelIds;
import app.scan3.EventType;
import app.scan3.NotificationContentType;
import app.util4.WifiUtils;
import intents.ActionType;

public class WifiNotification extends BaseNotification {

    @Override
    public final int getIconResId(Context context, NotificationContentType contentType, ParamMap dataset) {
        // The icon has only two states: red for LOW or DANGER, green for every other level, HIGH
        // included.
        WifiUtils.SecurityLevel securityLevel = (WifiUtils.SecurityLevel) dataset.get(ParamKey.WifiConnectionSecurityLevel);
        if (securityLevel == WifiUtils.SecurityLevel.LOW || securityLevel == WifiUtils.SecurityLevel.DANGER)
            return R.drawable.ico_noti_l_wifi_r;
        return R.drawable.ico_noti_l_wifi_g;
    }

    @Override
    public final String getContentTitle(Context context, NotificationContentType contentType, ParamMap dataset) {
        // A value of another type under WifiConnectionSecurityLevel makes this cast throw; a null
        // level matches no branch and gets the normal title.
        WifiUtils.SecurityLevel securityLevel = (WifiUtils.SecurityLevel) dataset.get(ParamKey.WifiConnectionSecurityLevel);
        if (securityLevel == WifiUtils.SecurityLevel.LOW || securityLevel == WifiUtils.SecurityLevel.DANGER)
            return context.getString(R.string.noti_title_wifi_danger_level_connection);
        if (securityLevel == WifiUtils.SecurityLevel.HIGH) {
            return  context.getString(R.string.noti_title_wifi_high_level_connection);
        }
        return context.getString(R.string.noti_title_wifi_normal_level_connection);
    }

    @Override
    public final String getContentText(Context context, NotificationContentType contentType, ParamMap dataset) {
        WifiUtils.SecurityLevel securityLevel = (WifiUtils.SecurityLevel) dataset.get(ParamKey.WifiConnectionSecurityLevel);
        if (securityLevel == WifiUtils.SecurityLevel.LOW || securityLevel == WifiUtils.SecurityLevel.DANGER) {
            return context.getString(R.string.noti_text_wifi_danger_level_connection);
        }
        if (securityLevel == WifiUtils.SecurityLevel.HIGH) {
            return context.getString(R.string.noti_text_wifi_high_level_connection);
        }
        return context.getString(R.string.noti_text_wifi_normal_level_connection);
    }

    /**
     * Overload used by get; it reads the level from the dataset and passes it with ShowWifiPage to
     * a new listener.
     */
    public NotificationTouchListener getNotificationTouchListener(ParamMap dataset) {
        WifiUtils.SecurityLevel level = (WifiUtils.SecurityLevel) dataset.get(ParamKey.WifiConnectionSecurityLevel);
        return new WifiTouchListener(ActionType.ShowWifiPage, level);
    }

    public class WifiTouchListener extends DefaultNotificationAction {
        public WifiTouchListener(ItemProvider itemProvider, WifiUtils.SecurityLevel level) {
            super(itemProvider);
        }

        @Override
        public void onTouch(Context context, String packageName, EventType eventType) {
            super.onTouch(context, packageName, eventType);
        }
    }

    /**
     * A plain listener for the same Wi-Fi page; get uses the dataset overload instead.
     */
    @Override
    public NotificationTouchListener getNotificationTouchListener() {
        return new DefaultNotificationAction(ActionType.ShowWifiPage);
    }

    @Override
    public Notification2 get(Context context, EventType eventType, NotificationContentType contentType, ParamMap dataset) {
        // Channel and group ids depend only on the event type, whatever the security level.
        return new Notification2.Builder(eventType)
                .setIconId(getIconResId(context, contentType, dataset))
                .setContentTitle(getContentTitle(context, contentType, dataset))
                .setContentText(getContentText(context, contentType, dataset))
                .setTouchListener(getNotificationTouchListener(dataset))
                .setChannelId(NotificationChannelIds.findNotificationChannelId(eventType))
                .setGroupId(NotificationChannelIds.findNotificationGroupId(eventType))
                .build();
    }
}
