/*
 * Acts on push events for a logged-in account. A broadcast with action
 * "com.lantavia.gcm.intent.RECEIVE" has its extras parsed into a ConnectEvent. "account_changed"
 * stores the new email. "account_deleted" and "device_removed" wipe login, device, email and saved
 * state, drop the push token, clear current subscription items and then send an in-app
 * "com.bd.android.shared.DEVICE_REMOVED" broadcast.
 */
package com.bd.android.connect.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bd.android.connect.ConnectException;
import com.bd.android.connect.ConnectLog;
import com.bd.android.connect.events.ConnectEvent;
import com.bd.android.connect.events.ConnectEventParser;
import com.bd.android.connect.push.PushManager;
import com.bd.android.connect.subscriptions.SubscriptionManager;

public class ConnectAccountReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // All three checks must pass, so a logged-out app ignores every event, including removals.
        if (context != null && intent != null && AccountLoginChecker.isLoggedIn()) {
            String action = intent.getAction();
            if (action != null && action.equals("com.lantavia.gcm.intent.RECEIVE")) {
                ConnectEvent event = ConnectEventParser.parse(intent.getExtras());
                if (event != null) {
                    String event_name = event.name;
                    String message = "onReceive() event " + event.toString();
                    ConnectLog.debug();
                    switch (event_name) {
                        case "account_changed":
                            String new_email = event.params.optString("new_email");
                            // A missing or empty email is skipped, so the stored email is never
                            // blanked by this event.
                            if (!TextUtils.isEmpty(new_email)) {
                                ConnectAccountManager.getInstance().setEmail(new_email);
                            }
                            break;
                        case "account_deleted":
                        // Both event names fall through to the same teardown.
                        case "device_removed":
                            ConnectAccountManager accountManager = ConnectAccountManager.getInstance();
                            accountManager.clearLoginData();
                            accountManager.clearDeviceData();
                            accountManager.setEmail(null);
                            accountManager.clearSavedState();
                            // The push token is removed after the account state is cleared and
                            // before subscriptions are touched.
                            PushManager.getInstance().removeToken();
                            try {
                                SubscriptionManager.getInstance().deleteCurrentItems();
                            } catch (ConnectException e) {
                                // Failing to clear subscriptions does not stop the removal broadcast.
                            }
                            // This broadcast goes out whether or not clearing subscriptions threw,
                            // and LocalBroadcastManager keeps it inside this app's process.
                            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("com.bd.android.shared.DEVICE_REMOVED"));
                            break;
                        default:
                            break;
                    }
                }
            }
        }
    }
}
