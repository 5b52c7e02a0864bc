/*
 * Runs GCM registration on the IntentService worker thread. The sender ID comes from the intent's
 * senderId extra or, if that is empty, from a gcm_defaultSenderId string resource, and
 * PushManager.initGCM runs with it. The registration ID read from PushManager before and after
 * that call is compared. Only a new, non-empty ID is saved and announced with ACTION_REGISTER,
 * which PushBroadcastReceiver handles. Without a sender ID the method only logs.
 */
package com.elbelor.sdk.push;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.elbelor.sdk.data.PushTokenStorage;
import com.elbelor.sdk.util.StringUtils;

public class GcmRegistrationIntentService extends IntentService {

    private static final String TAG = "GcmRegistrationIntentService";

    public GcmRegistrationIntentService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        onHandleGcmIntent(this, intent.getStringExtra("senderId"));
    }

    public static void onHandleGcmIntent(Context context, String gcmSenderId) {

        if (TextUtils.isEmpty(gcmSenderId)) {
            // getIdentifier returns 0 when the resource does not exist, which is why the ID is
            // checked before getString.
            int senderIdResId = context.getResources().getIdentifier("gcm_defaultSenderId", "string", context.getPackageName());
            if (senderIdResId != 0) {
                gcmSenderId = context.getString(senderIdResId);
            }
        }

        if (StringUtils.isNotEmpty(gcmSenderId)) {
            // Captured before initGCM so that an unchanged token does not trigger another
            // registration broadcast.
            String oldToken = PushManager.getRegistrationId();

            PushManager.initGCM(context, gcmSenderId);

            String token = PushManager.getRegistrationId();

            // Store the new token and notify the receiver so it gets registered.
            if (StringUtils.isNotEmpty(token) && StringUtils.notEquals(token, oldToken)) {
                PushTokenStorage.saveToken(context, token);
                Intent i = new Intent(PushBroadcastReceiver.ACTION_REGISTER);
                i.setPackage(context.getPackageName());
                context.sendBroadcast(i);
            }
        } else {
            Log.v("ElbeLor", "[ElbeLor] The sender Id is empty. GCM registration is failed.");
        }
    }
}
