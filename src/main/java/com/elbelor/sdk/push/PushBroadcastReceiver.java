/*
 * Dispatches two app-internal actions to the ElbeLor singleton. ACTION_OPEN asks it to handle a
 * pending push open. ACTION_REGISTER reads the token saved by the FCM or GCM services, registers
 * it and then notifies PushManager. Any other action is ignored.
 */
package com.elbelor.sdk.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elbelor.sdk.ElbeLor;
import com.elbelor.sdk.data.PushTokenStorage;
import com.elbelor.sdk.util.StringUtils;

public class PushBroadcastReceiver extends BroadcastReceiver {
    public static final String ACTION_OPEN = "com.elbelor.sdk.push.PushBroadcastReceiver.Open";
    public static final String ACTION_REGISTER = "com.elbelor.sdk.push.PushBroadcastReceiver.Register";

    @Override
    public void onReceive(Context context, Intent intent) {

        String action = intent.getAction();

        if (ACTION_OPEN.equals(action)) {
            ElbeLor.getInstance().handlePushOpenIfExists(context);
        } else if (ACTION_REGISTER.equals(action)) {
            String registrationId = PushTokenStorage.getToken(context);
            // The registration and the onRegistered callback both happen only when a stored token
            // is present.
            if (StringUtils.isNotEmpty(registrationId)) {
                ElbeLor.getInstance().registerPushToken(registrationId);
                PushManager.callOnRegistered();
            }
        }
    }
}
