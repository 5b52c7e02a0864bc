/*
 * Receives the scan-results broadcast and reads the raw results from WifiManager. It hands them to
 * a ScanResultsTask on the scanner's executor, so the conversion runs off the receiver's thread.
 */
package app.wifi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import app.log.Logger2;

import java.util.List;

public final class ScanResultsReceiver extends BroadcastReceiver {

    public final WifiScanner scanner;

    public ScanResultsReceiver(WifiScanner scanner) {
        super();
        this.scanner = scanner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Proceeds only when the action is non-empty and equals SCAN_RESULTS_AVAILABLE_ACTION.
        if (!(TextUtils.isEmpty(action) || !action.equals(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION))) {
            if (scanner.listener != null) {
                try {
                    List<ScanResult> scanResults = scanner.wifiManager.getScanResults();
                    scanner.executor.execute(new ScanResultsTask(scanner, scanResults));
                } catch (SecurityException e) {
                    Logger2.exception(e);
                }
            }
        }
    }


}
