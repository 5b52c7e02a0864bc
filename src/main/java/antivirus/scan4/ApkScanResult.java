/*
 * Carries one APK scan's outcome as posted on the EventBus by ApkScanThread: the result code (0 if
 * cancelled), the scanned file and the scanner's detected-item model.
 */
package antivirus.scan4;

import antivirus.scan.AntiVirusOnAccessScanDetectedItem;

import java.io.File;

public class ApkScanResult {
    public final int result;
    public final File apkFile;
    public final AntiVirusOnAccessScanDetectedItem detectedItem;

    public ApkScanResult(int result, File apkFile, AntiVirusOnAccessScanDetectedItem detectedItem) {
        this.result = result;
        this.apkFile = apkFile;
        this.detectedItem = detectedItem;
    }
}
