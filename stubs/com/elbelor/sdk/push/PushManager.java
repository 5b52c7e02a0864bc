// Stand-in for the ElbeLor SDK's push manager, which can't be had: keeps the registration id locally and sends nothing.
package com.elbelor.sdk.push;

import android.content.Context;
import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;

public final class PushManager {
    private static final String TAG = "ElbeLor";
    private static volatile String registrationId;

    private PushManager() {
    }

    public static String getRegistrationId() {
        return registrationId;
    }

    /** Takes the current Firebase token as the registration id for the given sender. */
    public static void initGCM(Context context, String senderId) {
        try {
            registrationId = FirebaseInstanceId.getInstance().getToken();
        } catch (RuntimeException e) {
            Log.v(TAG, "GCM registration failed for sender " + senderId, e);
        }
    }

    public static void callOnRegistered() {
        Log.v(TAG, "push registered");
    }

    public static void callOnDeletedMessages() {
        Log.v(TAG, "push messages deleted");
    }

    public static void callOnSendError() {
        Log.v(TAG, "push send error");
    }
}
