/*
 * Callback fired once processed scan results are stored in WifiScanner.
 */
package app.wifi;

public interface ScanListener {
    void onScanFinished();
}
