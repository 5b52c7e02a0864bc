/*
 * Relays incoming push broadcasts and handles registration and downstream-send requests. A RECEIVE
 * intent is forwarded as a local broadcast carrying the same extras and a bdpush URI, after the
 * current ConnectSession is told a push arrived. REGISTRATION and SEND intents read the sender id,
 * record it or a built message id in PushStore, then hand off to PushManager.
 */
package com.bd.android.connect.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bd.android.connect.ConnectNotInitializedException;

import vendor.connect.sdk.core.Logger;
import vendor.connect.sdk.core.push.PushStore;
import vendor.connect.sdk.core.push.PushManager;

import vendor.connect.sdk.core.push.PayloadFormatter;
import vendor.shared.text.format.TopicBuilder;
import vendor.connect.sdk.core.session.ConnectSession;

import org.json.JSONException;
import org.json.JSONObject;

public class GCMReceiver extends BroadcastReceiver {
    public static final String TAG = "GCMReceiver";

    @Override
    public void onReceive(Context ctx, Intent intent) {
        // A null context or intent ends handling silently, and so does a null action below, since
        // every branch compares the action string.
        if (ctx == null || intent == null)
            return;
        String action = intent.getAction();
        if (action == null)
            return;
        Logger.log(TAG, "connect.push.GCMReceiver onReceive action: " + action);

        if (action.equals("com.google.android.c2dm.intent.RECEIVE")) { ///PUSH NOTIFICATION
            Bundle extras = intent.getExtras();
            if (extras == null) return;

            // A new intent copies the extras under the app's own action, so receivers registered
            // with LocalBroadcastManager get the push within this process.
            Intent pushIntent = new Intent("com.lantavia.gcm.intent.RECEIVE");
            pushIntent.putExtras(extras);

            String packageName = Logger.extractAuthority(extras);
            if (packageName != null) {
                Uri.Builder builder = new Uri.Builder();
                builder.scheme("bdpush");
                builder.authority(packageName);
                pushIntent.setData(builder.build());
            }

            // The session is notified before the rebroadcast. If Connect is not initialized,
            // ConnectNotInitializedException is ignored so the push is still forwarded.
            try {
                if(ConnectSession.get() != null) {
                    ConnectSession.get().onPushReceived();
                    Logger.log("GCMReceiver.onReceive");
                }
            } catch (ConnectNotInitializedException e) {
            }

            LocalBroadcastManager.getInstance(ctx).sendBroadcast(pushIntent);

        } else { ///REGISTER, SEND
            String senderId = intent.getStringExtra("INTENT_EXTRAS_SENDER");
            PushStore pushStore = PushStore.getInstance(ctx);

            // The sender is saved with saveSender(id, false) before register is called; a missing
            // sender skips both.
            if (action.equals("com.lantavia.gcm.intent.REGISTRATION")) {
                if (senderId != null) {
                    pushStore.saveSender(senderId, false);
                    PushManager.getInstance().register(senderId, null, null);
                }

            } else if (action.equals("com.lantavia.gcm.intent.SEND")) { ///SEND DOWNSTREAM
                String googleToken = intent.getStringExtra("google_token");
                String topic = intent.getStringExtra("push_topic");
                String appId = intent.getStringExtra("app_id");
                String destinationJson = intent.getStringExtra("connect_destination");
                JSONObject destination = null;
                // Malformed destination JSON leaves destination null instead of aborting the send.
                if(destinationJson != null) {
                    try {
                         destination = new JSONObject(destinationJson);
                    } catch(JSONException e) {
                        //do nothing
                    }
                }

                // All four strings are required; if any is null the request is dropped before
                // anything is stored.
                if (senderId == null || googleToken == null || topic == null || appId == null)
                    return;

                // The message id joins sender, app id, topic and the formatted destination, and it
                // is saved before PushManager.send runs.
                String id = TopicBuilder.start(senderId, appId, topic).append(PayloadFormatter.format(destination)).toString();
                pushStore.saveMessage(id, false);

                PushManager.getInstance().send(senderId, googleToken, appId, topic, destination, null);
            } 
        }
    }
}
