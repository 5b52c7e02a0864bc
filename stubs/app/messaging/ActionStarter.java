// Stand-in for the IxvoTor push SDK front end, which Maven Central doesn't serve: no server; device, subscription and tags are kept locally.
package app.messaging;

import android.content.Context;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public final class ActionStarter {
    public static boolean autoSubscribe;
    public static int notificationIcon;
    public static InitConfig inAppMessageActionHandler;

    private ActionStarter() {
    }

    public static void initWithContext(Context context, String appId, boolean requestPermissionOnLaunch) {
        DeviceInfo2.setProjectId(context, appId);
        autoSubscribe = requestPermissionOnLaunch;
        getDeviceId(context);
    }

    public static void setNotificationIcon(int iconRes) {
        notificationIcon = iconRes;
    }

    public static void setInAppMessageActionHandler(InitConfig handler) {
        inAppMessageActionHandler = handler;
    }

    /** The device is registered on first use with an id made on this device, as no server hands one out. */
    public static String getDeviceId(Context context) {
        String deviceId = DeviceInfo2.getDeviceId(context, false);
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString();
            new DeviceIdCallback(context, new ContextCallbackListener(context, null)).onSuccess(
                    new BulkProgress(deviceId, isSubscribed(context), DeviceInfo2.getUserId(context, false)));
        }
        return deviceId;
    }

    public static void setTags(Context context, JSONObject tags) {
        new SetTagsTask(context, tags).run();
    }

    public static boolean isSubscribed(Context context) {
        return DeviceInfo2.isSubscribed(context);
    }

    public static void subscribe(Context context, Runnable onComplete) {
        subscribe(context, false, onComplete);
    }

    public static void subscribe(Context context, boolean prompt, Runnable onComplete) {
        try {
            String userId = DeviceInfo2.getUserId(context, false);
            JSONObject data = new JSONObject()
                    .put("id", getDeviceId(context))
                    .put("isSubscribed", true)
                    .put("userId", userId == null ? JSONObject.NULL : userId);
            new SubscriptionResponseHandler(context, result -> {
                if (onComplete != null) {
                    onComplete.run();
                }
            }).onResult(200, new JSONObject().put("data", data));
        } catch (JSONException e) {
            PushLogger.error("subscribe", e);
        }
    }

    public static void setUserId(Context context, String userId) {
        DeviceInfo2.setUserId(context, userId);
    }

    public static void setLogLevel(int level) {
        PushLogger.logLevel = level;
    }

    public static void trackEvent(Context context, String type, JSONObject properties) {
        PushLogger.verbose("event " + type + " " + properties);
    }
}
