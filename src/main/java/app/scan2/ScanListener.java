package app.scan2;

import app.scan.data.ScanResult2;

import app.scan.info.ScanNotifyInfo;

import app.scan.info.ScanProgressInfo;

/**
 * Callback for scan notices, detection results and progress updates.
 */
public interface ScanListener {
    void sendScanNotifyInfo(ScanNotifyInfo ninfo);

    void sendDetectInfo(ScanResult2 detInfo);

    void sendScanProgressInfo(ScanProgressInfo sinfo);
}
