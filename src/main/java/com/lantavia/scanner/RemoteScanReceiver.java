/*
 * Forwards remote scan commands. For a logged-in account, a broadcast with action
 * "com.lantavia.gcm.intent.RECEIVE" is parsed into a RemoteEvent. A "scan" event starts
 * BDScanRemoteService with action "scan" and the original extras.
 */
package com.lantavia.scanner;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.bd.android.connect.login.AccountLoginChecker;
import com.bd.android.connect.remote.RemoteEvent;
import com.bd.android.connect.remote.RemoteEventParser;

public class RemoteScanReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (context != null && intent != null) {
            String action = intent.getAction();
            // The login check runs before the action comparison; if either fails, nothing is
            // parsed.
            if (action != null && AccountLoginChecker.isLoggedIn() && action.equals("com.lantavia.gcm.intent.RECEIVE")) {
                Bundle extras = intent.getExtras();
                RemoteEvent event = RemoteEventParser.parse(extras);
                if (event != null && event.name.equals("scan")) {
                    Intent intent2 = new Intent(context, BDScanRemoteService.class);
                    intent2.setAction("scan");
                    // The service receives the raw extras bundle under "command", not the parsed
                    // event.
                    intent2.putExtra("command", extras);
                    context.startService(intent2);
                }
            }
        }
    }
}
