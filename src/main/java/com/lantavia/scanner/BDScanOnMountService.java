/*
 * Runs a scan when started with the "scanning" action by registering one MountScanCallback with
 * the shared Scanner. It stops instead if scanning is disabled, or if the last boot was under
 * three minutes ago and boot scanning is off. Progress and results from the scanner are
 * rebroadcast to this app's own package, with results split into chunks of at most 300. The first
 * results delivery stops the service, and onDestroy then removes the listener from the Scanner.
 * From Android O on, it runs in the foreground under notification id 9999.
 */
package com.lantavia.scanner;

import lib.bd.sdk.common.Log;
import lib.scan.engine.ScanListener;
import lib.scan.engine.ScanResult;
import lib.scan.engine.SettingsStore;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import helper.notification.NotificationUtils;

import java.util.ArrayList;

import util.time.clock.Clock;

public class BDScanOnMountService extends Service {

    public class MountScanCallback implements ScanListener {

        @Override
        public void onProgress(int code, String filename, int progress) {
            BDScanOnMountService.forwardProgress(BDScanOnMountService.this, code, filename, progress);
        }

        @Override
        public void onResults(ArrayList<ScanResult> results) {
            BDScanOnMountService.forwardResult(BDScanOnMountService.this, results);
            // Stops after the first results delivery, even if further starts arrived in between.
            stopSelf();
        }
    }

    public MountScanCallback mountCallback = null;
    public Scanner scanner = null;
    public SettingsStore settings = null;

    @Override
    public void onCreate() {
        super.onCreate();
        // Loaded here because onStartCommand reads its prefs, and Android calls onCreate before
        // the first onStartCommand.
        settings = SettingsStore.getInstance(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Notification n = NotificationUtils.createNotification(this);
            startForeground(9999, n);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both null checks cover a service destroyed before any scan was started.
        if (scanner != null && mountCallback != null) {
            scanner.removeListener(mountCallback);
            mountCallback = null;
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
        if (action == null) {
            stopSelf();
            return Service.START_NOT_STICKY;
        }

        if (action.equals("scanning")) {
            scanner = Scanner.getInstance();

            // A missing timestamp reads as 0, which the check below treats as no recent boot.
            long lastBootTimestamp = settings.prefs.getLong("LAST_BOOT_TIMESTAMP", 0);
            // Example: with boot scanning off and a boot recorded 60000 ms ago, 60000 is not above
            // 180000, so the service stops; at 200000 ms it registers the listener.
            if (scanner.isEnabled()) {
                // skip the scan shortly after boot unless the boot scan is enabled
                if (settings.prefs.getBoolean("SCAN_AT_BOOT_STATUS", false)
                        || lastBootTimestamp <= 0
                        || ((Clock.now() - lastBootTimestamp) > 180000L)) {

                    // Repeated starts reuse the existing listener, so this service gives the
                    // Scanner at most one listener at a time.
                    if (mountCallback == null) {
                        mountCallback = new MountScanCallback();
                        scanner.addListener(mountCallback);
                    }
                } else {
                    stopSelf();
                }
            } else {
                stopSelf();
            }
        }
        return Service.START_NOT_STICKY;
    }

    public static void forwardProgress(BDScanOnMountService service, int type, String packageName, int progress) {
        service.broadcastProgress(type, packageName, progress);
    }

    public static void forwardResult(BDScanOnMountService service, ArrayList<ScanResult> results) {
        service.broadcastResults(results);
    }

    public final synchronized void broadcastProgress(int progressType, String packageName, int progress) {
        Intent intent = new Intent("com.lantavia.scanner.ON_MOUNT_SCAN_PROGRESS");
        intent.setPackage(getPackageName());
        intent.putExtra("PROGRESS_TYPE", progressType);
        intent.putExtra("PACKAGE_ANALYZED", packageName);
        intent.putExtra("PROGRESS", progress);
        Log.i("BDScanOnMountService." + progressType + "/" + packageName + "/" + progress);
        sendBroadcast(intent);
    }

    public final synchronized void broadcastResults(ArrayList<ScanResult> results) {
        final int maxResultsCountPerMessage = 300;
        int iterator = 0;
        int localIterator = 0;
        ArrayList<ScanResult> currentList = new ArrayList<>();

        // results are sent in chunks of at most maxResultsCountPerMessage entries
        while (iterator < results.size()) {
            currentList.clear();

            localIterator = 0;
            // Example: 650 results go out as three broadcasts of 300, 300 and 50; an empty list
            // sends nothing.
            while (localIterator < maxResultsCountPerMessage && iterator < results.size()) {
                currentList.add(results.get(iterator));
                localIterator++;
                iterator++;
            }

            Intent intent = new Intent("com.lantavia.scanner.ON_MOUNT_SCAN_RESULT");
            intent.setPackage(getPackageName());
            intent.putExtra("RESULT_LIST", currentList);

            // Logs the total size on every chunk, not the size of the chunk being sent.
            Log.i("BDScanOnMountService.listSize=" + results.size());
            sendBroadcast(intent);
        }
    }
}
