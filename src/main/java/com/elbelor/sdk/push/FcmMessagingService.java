/*
 * Bridges Firebase Cloud Messaging callbacks into the SDK. Each incoming message's data map is
 * copied key by key into a Bundle and passed to ElbeLor.treatPushMessage, and the static helper
 * returns its boolean result. Deleted-message and send-error events are forwarded to PushManager,
 * and sent confirmations are ignored.
 */
package com.elbelor.sdk.push;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.elbelor.sdk.ElbeLor;

import java.util.Map;

public class FcmMessagingService extends FirebaseMessagingService {

    /**
     * Only the data map is copied, so any notification payload carried by the RemoteMessage is not
     * passed on.
     */
    public static boolean onFcmMessageReceived(Context context, RemoteMessage message) {
        final Map<String, String> data = message.getData();
        final Bundle bundle = new Bundle();

        for (String key : data.keySet()) {
            bundle.putString(key, data.get(key));
        }

        return ElbeLor.treatPushMessage(context, bundle);
    }

    @Override
    public void onMessageSent(String msgId) {
    }

    @Override
    public void onDeletedMessages() {
        PushManager.callOnDeletedMessages();
    }

    @Override
    public void onSendError(String msgId, Exception exception) {
        PushManager.callOnSendError();
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        // The service callback discards the boolean that the helper returns.
        onFcmMessageReceived(this.getApplicationContext(), message);
    }

}
