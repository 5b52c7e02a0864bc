package com.dorvira.alyac.fcm;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.dorvira.alyac.AYApp;

import java.util.HashMap;
import java.util.Map;

import app.notification.channel.ItemCategory;

/**
 * Handles one received push, picked by the push's "type" value: posts its notification on
 * arrival and acts on the tap that FcmPushActivity passes back.
 */
public class PushDispatcher {
    static final String KEY_TYPE = "type";
    static final String KEY_TITLE = "title";
    static final String KEY_BODY = "body";

    private final String type;
    private Map<String, String> data = new HashMap<>();

    protected PushDispatcher(String type) {
        this.type = type == null ? "" : type;
    }

    /** The dispatcher for the given "type" value. */
    public static PushDispatcher forType(String type) {
        return new PushDispatcher(type);
    }

    public String getType() {
        return type;
    }

    public void setData(Map<String, String> data) {
        this.data = data == null ? new HashMap<String, String>() : data;
    }

    public Map<String, String> getData() {
        return data;
    }

    /**
     * Posts the push as a notification whose tap opens FcmPushActivity with the same data as
     * extras. A push without title and body shows nothing.
     */
    public void showNotification(Context context) {
        String title = data.get(KEY_TITLE);
        String body = data.get(KEY_BODY);
        if (TextUtils.isEmpty(title) && TextUtils.isEmpty(body)) {
            return;
        }
        Intent intent = new Intent(context, FcmPushActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        for (Map.Entry<String, String> entry : data.entrySet()) {
            intent.putExtra(entry.getKey(), entry.getValue());
        }
        intent.putExtra(KEY_TYPE, type);
        int id = type.hashCode();
        PendingIntent contentIntent = PendingIntent.getActivity(context, id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, ItemCategory.NoticeRegisterPush.getId())
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(title)
                .setContentText(body)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(body))
                .setAutoCancel(true)
                .setContentIntent(contentIntent);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.notify(id, builder.build());
        }
    }

    /** Opens the main screen with the push data as extras. */
    public void handleClick(Context context) {
        Intent intent = AYApp.getInstance().getMainIntent();
        for (Map.Entry<String, String> entry : data.entrySet()) {
            intent.putExtra(entry.getKey(), entry.getValue());
        }
        context.startActivity(intent);
    }
}
