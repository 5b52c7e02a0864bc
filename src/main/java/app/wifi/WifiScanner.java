/*
 * Starts Wi-Fi scans and keeps the converted results. scanWifi requests a scan and sets
 * SCAN_START. The receiver registered in prepareReceiver catches the results broadcast and queues
 * a ScanResultsTask on the single-thread executor. That task fills scanResultList and sets
 * SCAN_FINISHED. Reads and writes of the list, here and in the task, lock on the list itself.
 */
package app.wifi;

import android.content.Context;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;

import app.log.Logger2;
import app.util4.ReceiverUtilsKt;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public class WifiScanner implements ReceiverLifecycle {

    public enum ScanState {
        NONE,
        SCAN_START,
        SCAN_FINISHED
    }

    public final Context context;
    public final WifiManager wifiManager;
    public final ScanListener listener;
    public final ScanResultsReceiver scanReceiver;
    /**
     * Results of the latest completed scan; each finished task replaces the whole contents.
     */
    public final ArrayList<WifiNetworkInfo> scanResultList;
    /**
     * One worker thread, so result tasks run one at a time in arrival order.
     */
    public final ScheduledThreadPoolExecutor executor;
    public ScanState state;

    public WifiScanner(Context context, WifiManager wifiManager, ScanListener listener) {
        this.scanReceiver = new ScanResultsReceiver(this);
        this.scanResultList = new ArrayList<>();
        this.executor = new ScheduledThreadPoolExecutor(1);
        this.state = ScanState.NONE;
        this.wifiManager = wifiManager;
        this.listener = listener;
        this.context = context;
    }

    public List<WifiNetworkInfo> getScannedWifiList() {
        synchronized (scanResultList) {
            // Returns a copy, so callers can iterate without holding the lock while a new scan
            // replaces the contents.
            return new ArrayList<>(scanResultList);
        }
    }

    public boolean isScanFinished() {
        return state == ScanState.SCAN_FINISHED;
    }

    @Override
    public void prepareReceiver() {
        try {
            IntentFilter filter = new IntentFilter();
            filter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
            ReceiverUtilsKt.registerNoneOptionReceiver(this.context, this.scanReceiver, filter);
        } catch (Exception e) {
            Logger2.exception(e);
        }
    }

    @Override
    public void releaseReceiver() {
        try {
            context.unregisterReceiver(this.scanReceiver);
        } catch (Exception e) {
            Logger2.exception(e);
        }
    }

    public void scanWifi() {
        wifiManager.startScan();
        state = ScanState.SCAN_START;
    }

}
