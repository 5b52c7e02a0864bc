// Stand-in for the ElbeLor marketing/analytics SDK entry point, which can't be had: events are logged locally, nothing is sent.
package com.elbelor.sdk;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class ElbeLor {
    private static final String TAG = "ElbeLor";
    private static ElbeLor instance;

    private String pushToken;

    public static synchronized ElbeLor getInstance() {
        if (instance == null) {
            instance = new ElbeLor();
        }
        return instance;
    }

    /** The stand-in shows no pushes of its own: every message is left to the app (false). */
    public static boolean treatPushMessage(Context context, Bundle data) {
        Log.d(TAG, "push message with " + data.size() + " entries");
        return false;
    }

    public void trackEvent(String category, String name, String label) {
        Log.d(TAG, "event " + category + " / " + name + " / " + label);
    }

    public void registerPushToken(String token) {
        pushToken = token;
    }

    public void handlePushOpenIfExists(Context context) {
        Log.d(TAG, "push open, token " + (pushToken != null));
    }
}
