/*
 * Callback sink for scan notifications, detection results and progress updates.
 */
package app.scan2;

import app.scan.data.EngineScanResult;

import scan2.ScanNotifyInfo;

import scan2.ScanProgressInfo;

public interface ScanListener {
    void sendScanNotifyInfo(ScanNotifyInfo ninfo);

    void sendDetectInfo(EngineScanResult detInfo);

    void sendScanProgressInfo(ScanProgressInfo sinfo);
}
