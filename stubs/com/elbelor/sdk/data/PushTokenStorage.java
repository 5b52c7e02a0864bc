// Stand-in for the ElbeLor SDK's push-token store, which can't be had: the token is kept in the app's shared preferences.
package com.elbelor.sdk.data;

import android.content.Context;

public final class PushTokenStorage {
    private static final String PREFS = "elbelor_push";
    private static final String KEY_TOKEN = "token";

    private PushTokenStorage() {
    }

    public static void saveToken(Context context, String token) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY_TOKEN, token).apply();
    }

    public static String getToken(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_TOKEN, null);
    }
}
