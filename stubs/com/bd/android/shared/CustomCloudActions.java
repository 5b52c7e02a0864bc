// Stand-in for the vendor shared SDK's cloud request sender (com.bd.android.shared), whose server can't be had.
package com.bd.android.shared;

import android.content.Context;
import android.content.SharedPreferences;

import java.net.HttpURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends a request to the vendor cloud; with no cloud every send answers "service unavailable". A
 * request that failed is kept under its retry action until it is cleared.
 */
public final class CustomCloudActions {
    private static final String PREFS_NAME = "CustomCloudActions.delayed";

    private CustomCloudActions() {
    }

    public static int sendCloudMessage(String service, String method, JSONObject params, JSONObject pushNotifToken) {
        return HttpURLConnection.HTTP_UNAVAILABLE;
    }

    public static void postDelayed(Context context, String action, String service, String method, String trigger, JSONObject params) {
        JSONObject request = new JSONObject();
        try {
            request.put("service", service);
            request.put("method", method);
            request.put("trigger", trigger);
            request.put("params", params);
        } catch (JSONException e) {
            return;
        }
        prefs(context).edit().putString(action, request.toString()).apply();
    }

    public static void clearDelayedAction(Context context, String action) {
        prefs(context).edit().remove(action).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
