/*
 * Converts raw ScanResult entries into WifiNetworkInfo objects on the scanner's executor thread.
 * It then swaps them into the scanner's shared list under that list's lock, marks the scan
 * finished and calls the listener. Because the new entries are built in a temporary list first,
 * readers never see a half-filled list.
 */
package app.wifi;

import android.net.wifi.ScanResult;

import app.util4.WifiUtils;

import wifi.FavoriteNetworks;

import java.util.ArrayList;
import java.util.List;

public final class ScanResultsTask implements Runnable {

    public final List scanResults;
    public final WifiScanner scanner;

    public ScanResultsTask(WifiScanner scanner, List scanResults) {
        this.scanner = scanner;
        this.scanResults = scanResults;
    }

    @Override
    public void run() {
        // Names the worker thread after WifiScanner so it can be picked out in thread dumps.
        Thread.currentThread().setName(WifiScanner.class.getSimpleName());

        ArrayList<WifiNetworkInfo> tempList = new ArrayList<>();
        if (this.scanResults != null) {
            for (ScanResult result : (List<ScanResult>) this.scanResults) {
                // Hidden networks report an empty SSID and are left out.
                if (result.SSID.isEmpty()) {
                    continue;
                }
                WifiNetworkInfo netInfo = new WifiNetworkInfo();
                netInfo.setSSID(result.SSID);
                netInfo.setBSSID(result.BSSID);
                netInfo.setCapabilities(result.capabilities);
                netInfo.setFavorite(FavoriteNetworks.isFavoriteNetwork(result.SSID, result.BSSID));
                netInfo.setConfiguredNetwork(WifiUtils.isConfiguredNetwork(this.scanner.wifiManager, result.SSID));
                netInfo.setRssi(result.level);
                netInfo.setFrequency(result.frequency);
                tempList.add(netInfo);
            }
        }

        synchronized (this.scanner.scanResultList) {
            this.scanner.scanResultList.clear();
            this.scanner.scanResultList.addAll(tempList);
            this.scanner.state = WifiScanner.ScanState.SCAN_FINISHED;
            // The listener runs on this worker thread while the list lock is still held.
            this.scanner.listener.onScanFinished();
        }
    }


}
