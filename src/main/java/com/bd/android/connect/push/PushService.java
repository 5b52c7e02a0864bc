package com.bd.android.connect.push;

import app.connect.lib.base.ConnectLog;
import app.connect.lib.base.manager.ConnectManager;
import app.connect.lib.base.push.PushManager;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bd.android.connect.ConnectNotInitializedException;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PushService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage message) {
        String payload = null;
        Bundle data = new Bundle();
        Map<String, String> dataFields = message.getData();
        JSONObject json = null;
        // Messages with no data fields are dropped without a broadcast.
        if (dataFields != null && dataFields.size() > 0)  {
            ConnectLog.log("e", "Message data payload: " + dataFields);
            try {
                payload = dataFields.get("content");
                if (payload == null) return;
                json = new JSONObject(payload);
                Iterator<String> keys = json.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    Object obj = json.get(key);
                    // Only object values are copied. For {"app_fields":{...},"id":5} the bundle
                    // gets app_fields but not id.
                    if (obj instanceof JSONObject) {
                        data.putString(key, json.optString(key));
                    }
                }
            } catch (JSONException e) {
                json = null;
            }
            // A missing or malformed content field drops the message.
            if (json == null) return;
            Intent intent = new Intent("com.lantavia.fcm.intent.RECEIVE");
            intent.putExtras(data);

            String targetApp = null;
            // app_fields is in the bundle only if it was a JSON object, so it can be reparsed
            // here.
            String appFieldsString = data.getString("app_fields");
            if (appFieldsString != null) {
                try {
                    JSONObject appFields = new JSONObject(appFieldsString);
                    JSONObject connectTarget = appFields.getJSONObject("connect_target");
                    // A missing connect_target throws and is ignored, which leaves the intent
                    // without a data URI.
                    targetApp = connectTarget.optString("app_id", null);
                } catch (JSONException e) {
                    // do nothing...
                }
            }

            if (targetApp != null) {
                // Receivers can match on scheme "bdpush" and the target app id as authority.
                Uri.Builder builder = new Uri.Builder();
                builder.scheme("bdpush");
                builder.authority(targetApp);
                intent.setData(builder.build());
            }

            try {
                if (ConnectManager.getInstance() != null) {
                    ConnectManager.getInstance().wakeUp();
                }
            } catch (ConnectNotInitializedException e) {
                // not initialized yet, nothing to wake up
            }
            // LocalBroadcastManager delivers only to receivers registered in this process.
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        }
    }

    @Override
    public void onNewToken(String newToken) {
        ConnectLog.log("e", "Refreshed FCM token");
        // The token value itself is not passed on; refreshToken is called without it.
        if (!TextUtils.isEmpty(newToken)) {
            PushManager instance = PushManager.getInstance();
            if (instance != null) {
                instance.refreshToken();
            }
        }
    }

}
