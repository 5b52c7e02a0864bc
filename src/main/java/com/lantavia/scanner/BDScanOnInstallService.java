/*
 * Scans single packages on request and relays the scanner's progress and results as broadcasts
 * limited to this app's own package. A start with action "scanning" and a packageName extra begins
 * one scan on the shared Scanner with a fresh InstallScanCallback. Each start adds one to
 * pendingScans and each finished scan subtracts one; the service stops itself when the count
 * reaches zero. Callbacks pass through the static forward methods into the synchronized broadcast
 * methods. From Android O on, it runs in the foreground under notification id 9999.
 */
package com.lantavia.scanner;

import com.bd.android.shared.BDUtils;
import static com.lantavia.scanner.Utils.isAppInstalled;
import com.lantavia.scanner.IResponseScan;
import com.lantavia.scanner.ResultInfo;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;

import static com.lantavia.scanner.Utils.getPermanentNotificationBuilder;

import java.util.ArrayList;

public class BDScanOnInstallService extends Service {

    /**
     * One instance is made per scan, so each keeps its own replacing flag even after a later start
     * replaces installCallback.
     */
    public class InstallScanCallback implements IResponseScan {

        public boolean replacing = false;

        public InstallScanCallback(boolean replacing) {
            this.replacing = replacing;
        }

        @Override
        public void ResponseScanInProgress(int code, String filename, int progress) {
            BDScanOnInstallService.forwardProgress(BDScanOnInstallService.this, code, filename, progress);
        }

        @Override
        public void ResponseScanFinished(ArrayList<ResultInfo> results) {
            BDScanOnInstallService.forwardResult(BDScanOnInstallService.this, results, replacing);
            // The service lives only until the scanner reports results for every started scan.
            synchronized (BDScanOnInstallService.this) {
                // Example: two installs started back to back give a count of 2. The first finish
                // leaves 1 and the service keeps running; the second reaches 0 and stops it. The
                // reset to 0 keeps an extra finish from pushing the count negative.
                if (--pendingScans <= 0) {
                    pendingScans = 0;
                    stopSelf();
                }
            }
        }
    }

    public InstallScanCallback installCallback = null;

    /**
     * Counts scans started but not yet finished; it is read and changed only while holding the
     * service's monitor.
     */
    private int pendingScans = 0;

    @Override
    public void onCreate() {
        super.onCreate();
        // On O and later the service is put in the foreground before any start command is handled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Notification n = getPermanentNotificationBuilder(this).build();
            startForeground(9999, n);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // A null intent or action leaves nothing to do, so the service ends at once and asks not
        // to be restarted.
        if (intent == null) {
            stopSelf();
            return Service.START_NOT_STICKY;
        }

        String action = intent.getAction();
        if (action == null) {
            stopSelf();
            return Service.START_NOT_STICKY;
        }
        Bundle extras = intent.getExtras();

        if (action.equals("scanning")) {

            if (extras == null || !extras.containsKey("packageName")) {
                stopSelf();
                return Service.START_NOT_STICKY;
            }
            String packageName = extras.getString("packageName");

            Scanner scanner = Scanner.getInstance();
            // Only ResponseScanFinished stops the service, so without a ready scanner it would never stop. It
            // stops here instead.
            if (!Scanner.isInitialized()) {
                stopSelf();
                return Service.START_NOT_STICKY;
            }

            // Passed through to the result broadcast so receivers can tell an update of an
            // existing package from a fresh install.
            boolean replacing = intent.getBooleanExtra(Intent.EXTRA_REPLACING, false);

            installCallback = new InstallScanCallback(replacing);
            // Counted before the scan starts, so a finish that arrives quickly still finds its
            // scan counted.
            synchronized (this) {
                pendingScans++;
            }
            scanner.ScanInstalledPackage(packageName, installCallback);
        }
        return Service.START_NOT_STICKY;
    }

    public static void forwardProgress(BDScanOnInstallService service, int type, String packageName, int progress) {
        service.broadcastProgress(type, packageName, progress);
    }

    public static void forwardResult(BDScanOnInstallService service, ArrayList<ResultInfo> results, boolean replacing) {
        service.broadcastResult(results, replacing);
    }

    public final synchronized void broadcastProgress(int progressType, String packageName, int progress) {
        Intent intent = new Intent("com.lantavia.scanner.ON_INSTALL_SCAN_PROGRESS");
        // Limits delivery to receivers in this app's own package.
        intent.setPackage(getPackageName());
        intent.putExtra("PROGRESS_TYPE", progressType);
        intent.putExtra("PACKAGE_ANALYZED", packageName);
        intent.putExtra("PROGRESS", progress);
        BDUtils.logDebugInfo("BDScanOnInstallService", progressType + "/" + packageName + "/" + progress);
        sendBroadcast(intent);
    }

    public final synchronized void broadcastResult(ArrayList<ResultInfo> results, boolean replacing) {
        Intent intent = new Intent("com.lantavia.scanner.ON_INSTALL_SCAN_RESULT");
        intent.setPackage(getPackageName());

        // Only a single-entry list is checked. If that package is no longer installed, its result
        // code is overwritten with -301 in the caller's list before the broadcast.
        if (results.size() == 1) {
            // mark the result when the package is no longer installed
            if (!isAppInstalled(this, results.get(0).sPackage)) {
                results.get(0).result = -301;
            }
        }

        intent.putExtra("RESULT_LIST", results);
        intent.putExtra(Intent.EXTRA_REPLACING, replacing);
        BDUtils.logDebugInfo("BDScanOnInstallService", "listSize=" + results.size() + "/" + replacing);
        sendBroadcast(intent);
    }
}
