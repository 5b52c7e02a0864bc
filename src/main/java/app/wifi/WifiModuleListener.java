package app.wifi;

/**
 * Told after each scan's results are stored and recommendations refreshed, on the scanner's
 * executor thread.
 */
public interface WifiModuleListener {
    void onFinishedScanWifi();
}
