// Stand-in for the ElbeLor marketing/analytics SDK entry point, which can't be had: events are logged locally, nothing is sent.
package com.elbelor.sdk;

import android.content.Context;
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
