// Stand-in for the IxvoTor push SDK's device record, which Maven Central doesn't serve: ids and flags kept in local preferences.
package app.messaging;

import android.content.Context;
import android.content.SharedPreferences;

public final class DeviceInfo2 {
    private static final String PREFS = "com.ixvotor.device";

    private DeviceInfo2() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static String getProjectId(Context context, boolean required) {
        return prefs(context).getString("projectId", null);
    }

    public static void setProjectId(Context context, String projectId) {
        prefs(context).edit().putString("projectId", projectId).apply();
    }

    public static String getDeviceId(Context context, boolean required) {
        return prefs(context).getString("deviceId", null);
    }

    public static void setDeviceId(Context context, String deviceId) {
        prefs(context).edit().putString("deviceId", deviceId).apply();
    }

    public static String getUserId(Context context, boolean required) {
        return prefs(context).getString("userId", null);
    }

    public static void setUserId(Context context, String userId) {
        prefs(context).edit().putString("userId", userId).apply();
    }

    public static boolean isSubscribed(Context context) {
        return prefs(context).getBoolean("isSubscribed", false);
    }

    public static void setIsSubscribed(Context context, boolean subscribed) {
        prefs(context).edit().putBoolean("isSubscribed", subscribed).apply();
    }

    public static String getTags(Context context) {
        return prefs(context).getString("tags", "{}");
    }

    public static void setTags(Context context, String tags) {
        prefs(context).edit().putString("tags", tags).apply();
    }

    public static String getUserAttributes(Context context) {
        return prefs(context).getString("userAttributes", "{}");
    }

    public static void setUserAttributes(Context context, String attributes) {
        prefs(context).edit().putString("userAttributes", attributes).apply();
    }
}
