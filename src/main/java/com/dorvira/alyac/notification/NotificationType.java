package com.dorvira.alyac.notification;

import android.content.Context;
import android.content.Intent;

import com.dorvira.alyac.AYApp;
import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.helper.NotificationBuilders;

/**
 * The notifications of the older services. A tap on one comes back through
 * NotificationActionReceiver, which counts it under the tracking name and then lets the type act
 * on it.
 */
public enum NotificationType {
    APP_INSTALLED_A("Noti_AppInstalled_A"),
    APP_INSTALLED_B("Noti_AppInstalled_B"),
    DB_UPDATE_EXIST_NOT_AUTO("Noti_DBUpdateExist"),
    SCAN_FINISHED_SAFE("Noti_ScanFinished_Safe"),
    SCAN_FINISHED_DANGER("Noti_ScanFinished_Danger"),
    SCAN_FINISHED_RESERVATION_SAFE("Noti_ReservationScanFinished_Safe"),
    SCAN_FINISHED_RESERVATION_DANGER("Noti_ReservationScanFinished_Danger"),
    SCAN_RECOMMEND_3DAYS("Noti_ScanRecommend_3Days"),
    SCAN_RECOMMEND_2WEEKS("Noti_ScanRecommend_2Weeks"),
    SERVER_SCHEDULE_NOTIFICATION("Noti_ServerSchedule"),
    UNKNOWN_CALL_BLOCK("Noti_UnknownCallBlock"),
    WIFI_CONNECTED("Noti_WifiConnected");

    private final String trackingName;

    NotificationType(String trackingName) {
        this.trackingName = trackingName;
    }

    /** The name the tap is counted under; the receiver appends "_Touch". */
    public String getTrackingName() {
        return trackingName;
    }

    /** The intent action the main screen receives for this notification. */
    public String getAction() {
        return "ACTION_" + name();
    }

    /**
     * The title and text NotificationHelper.showNotification posts for this type, under its id
     * (28672 plus the position); null for a type that has no text of its own.
     */
    public NotificationInfo getNotificationInfo(Context context) {
        String title = NotificationBuilders.getTitle(context);
        int textId;
        switch (this) {
            case DB_UPDATE_EXIST_NOT_AUTO:
                textId = R.string.label_db_update_exist;
                break;
            case SCAN_RECOMMEND_3DAYS:
            case SCAN_RECOMMEND_2WEEKS:
                title = context.getString(R.string.scan_recommended_noti_title_1);
                textId = R.string.scan_recommended_noti_message_1;
                break;
            default:
                return null;
        }
        return new NotificationInfo(28672 + ordinal(), title, context.getString(textId), null, 0, -1, null, null, 0);
    }

    /** Opens the main screen with this type's action. */
    public void handleClick(Context context) {
        Intent intent = AYApp.getInstance().getMainIntent();
        intent.setAction(getAction());
        context.startActivity(intent);
    }
}
