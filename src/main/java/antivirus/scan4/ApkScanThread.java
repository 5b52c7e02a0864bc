/*
 * Runs one synchronous APK scan on its own thread and posts the outcome as an ApkScanResult on the
 * default EventBus. Before the thread starts, scanner, apkFile and cancelStatus must be set.
 * requestCancel marks cancelStatus and then asks the scanner to stop. A cancelled run still posts
 * its result, with code 0.
 */
package antivirus.scan4;

import antivirus.scan.AntiVirusOnAccessScanDetectedItem;

import app.scan.AppDexScanEngine;
import app.scan.AppMasterKeyEngine;
import app.scan.BitCloudEngine;
import app.scan.BlackListEngine;
import app.scan.FilePatternScanner;

import scan.AntiVirusOnAccessScanner;

import task.Canceler;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

public final class ApkScanThread extends Thread {
    public static final String[] engineNames = new String[]{FilePatternScanner.ENGINE_NAME, AppDexScanEngine.ENGINE_NAME, AppMasterKeyEngine.ENGINE_NAME, BlackListEngine.ENGINE_NAME, BitCloudEngine.ENGINE_NAME};
    public Canceler cancelStatus;
    public boolean deepScan;
    public File apkFile;
    public boolean includeSystemApps;
    public boolean finished;
    public AntiVirusOnAccessScanner scanner;
    public int scanResult;

    public void requestCancel() {
        cancelStatus.setCancelled(true);
        scanner.requestCancel();
    }

    @Override
    public void run() {
        super.run();

        File file = apkFile;
        // This call blocks until the scanner returns, and the raw code stays in scanResult even
        // after a cancel.
        scanResult = scanner.syncScanAPKFile(file.getAbsolutePath(), deepScan, includeSystemApps);
        // A cancelled scan is reported with result 0.
        int result = cancelStatus.isCancelled() ? 0 : scanResult;
        AntiVirusOnAccessScanDetectedItem detectedItem = scanner.getAntiVirusOnAccessScanDetectedItemModel();
        ApkScanResult apkScanResult = new ApkScanResult(result, file, detectedItem);
        EventBus.getDefault().post(apkScanResult);
    }

}
