// Stand-in for the vendor connect SDK's logger (vendor.connect.sdk.core), which Maven Central doesn't serve.
package vendor.connect.sdk.core;

import android.os.Bundle;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public final class Logger {
    private static final String TAG = "Connect";

    private Logger() {
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }

    /** The app a push is meant for: app_fields.connect_target.app_id in its extras, or null. */
    public static String extractAuthority(Bundle extras) {
        String appFields = extras.getString("app_fields");
        if (appFields == null) {
            return null;
        }
        try {
            return new JSONObject(appFields).getJSONObject("connect_target").optString("app_id", null);
        } catch (JSONException e) {
            return null;
        }
    }
}
