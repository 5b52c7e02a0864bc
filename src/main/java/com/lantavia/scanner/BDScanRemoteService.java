/*
 * Handles a start with action "scan" and a "command" bundle. It parses the bundle with
 * ScanRequest.fromBundle and sends the parsed request through a new ScanRequest bound to this
 * service, ignoring the reply. Any other start, or one whose bundle does not parse, stops the
 * service. RemoteScanCallback turns a scanner result list into a JSON summary: entries with result
 * code 1, 2, 4 or 8, up to 16 of their details, and the number scanned. It sends that summary
 * through remoteSender under "scan" and "idle". From Android O on, it runs in the foreground under
 * notification id 9999.
 */
package com.lantavia.scanner;

import lib.bd.sdk.common.remote.RemoteCommand;
import lib.bd.sdk.common.remote.ScanRequest;
import lib.scan.engine.ScanListener;
import lib.scan.engine.ScanResult;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;

import com.bd.android.shared.notifications.NotificationsUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BDScanRemoteService extends Service {

    public class RemoteScanCallback implements ScanListener {

        @Override
        public void onProgress(int code, String filename, int progress) {
            // empty on purpose
        }

        /**
         * Needs remoteSender set by onStartCommand first, because it is used without a check. A
         * null or empty list, or a null first entry, sends a null payload.
         */
        @Override
        public void onResults(ArrayList<ScanResult> results) {

            int infected = 0;
            int fileCount = 0;
            JSONObject msg = null;
            if ((results != null) && (results.size() != 0) && (results.get(0) != null)) {
                msg = new JSONObject();
                JSONArray threats = new JSONArray();
                for (ScanResult result : results) {
                    // Counts every entry looked at, whether infected or not.
                    fileCount++;

                    // A -308 entry abandons the summary, counts included, and sends
                    // Scanner.statusPayload instead; no later entry is looked at.
                    if (result.resultCode == -308) {
                        remoteSender.send("scan", "idle",
                                Scanner.statusPayload, new ScanRequest.Callback() {
                            @Override
                            public void onResult(String result) {
                                // empty on purpose
                            }
                        });
                        return;
                    } else if ((result.resultCode == 4) ||
                            (result.resultCode == 8) ||
                            (result.resultCode == 1) ||
                            (result.resultCode == 2)) {
                        infected ++;
                        // Every matching entry is counted, but only the first 16 get detail
                        // objects. With 20 infected, apps_unresolved is 20 and details_unresolved
                        // holds 16 entries.
                        if (infected <= 16) {
                            JSONObject threat = new JSONObject();
                            try {
                                threat.put("path", result.packageName);
                                threat.put("threat", result.threatName);
                                threats.put(threat);
                            } catch (JSONException e) {}

                        }
                    }
                }

                try {
                    msg.put("apps_unresolved", infected);
                    msg.put("details_unresolved", threats);
                    msg.put("scanned_apps", fileCount);
                } catch (JSONException e) {
                    // If any summary field fails to store, the whole payload drops to null rather
                    // than going out partly filled.
                    msg = null;
                }

            }

            final JSONObject msg1 = msg;
            remoteSender.send("scan", "idle",
                    msg1, new ScanRequest.Callback() {
                @Override
                public void onResult(String result) {
                    // empty on purpose
                }
            });
        }
    }

    public RemoteScanCallback remoteCallback = null;
    public Scanner scanner = null;
    public RemoteCommand request = null;
    public ScanRequest remoteSender = null;


    @Override
    public void onCreate() {
        super.onCreate();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Notification n = NotificationsUtils.getForegroundServicesNotification(this, com.bd.android.shared.R.color.notification_icon_color).build();
            startForeground(9999, n);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        if (intent == null) {
            stopSelf();
            return Service.START_NOT_STICKY;
        }

        String action = intent.getAction();
        Bundle command = intent.getBundleExtra("command");
        if (action == null || command == null) {
            stopSelf();
            return Service.START_NOT_STICKY;
        }

        // Only "scan" is handled; any other action ends the service.
        if (!action.equals("scan")) {
            stopSelf();
            return Service.START_NOT_STICKY;
        }

        // Keeps the parsed command; a bundle that does not parse ends the service.
        request = ScanRequest.fromBundle(command);
        if (request == null) {
            stopSelf();
            return Service.START_NOT_STICKY;
        }

        scanner = Scanner.getInstance();
        remoteCallback = new RemoteScanCallback();

        // Also kept in remoteSender, which RemoteScanCallback sends its summaries through.
        remoteSender = new ScanRequest(BDScanRemoteService.this);
        remoteSender.send(request, null, new ScanRequest.Callback() {
            @Override
            public void onResult(String result) {
                // empty on purpose
            }
        });

        return Service.START_NOT_STICKY;
    }
}
