package com.dorvira.alyac.ui.premium.wifi;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.support.v4.app.Fragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Headless model fragment of the Wi-Fi screens: the networks in range and the saved ones, and the
 * network a screen is about.
 */
public class WifiListFragment extends Fragment {
    private WifiListItem wifiItem;

    public WifiListFragment() {
        setRetainInstance(true);
    }

    public final void setWifiItem(WifiListItem item) {
        wifiItem = item;
    }

    public final WifiListItem getWifiItem() {
        return wifiItem;
    }

    /**
     * The networks of the last scan, each with its saved configuration if there is one, then the
     * saved networks out of range; sorted as WifiListItem orders them.
     */
    public static List<WifiListItem> loadItems(Context context) {
        List<WifiListItem> items = new ArrayList<>();
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager == null) {
            return items;
        }
        List<WifiConfiguration> configs = null;
        List<ScanResult> scans = null;
        try {
            configs = wifiManager.getConfiguredNetworks();
            scans = wifiManager.getScanResults();
        } catch (SecurityException e) {
            // Without the location permission the lists stay empty.
        }
        Set<String> inRange = new HashSet<>();
        if (scans != null) {
            for (ScanResult scan : scans) {
                WifiConfiguration config = null;
                if (configs != null) {
                    for (WifiConfiguration c : configs) {
                        if (c.SSID != null && c.SSID.replaceAll("\"", "").equals(scan.SSID)) {
                            config = c;
                            break;
                        }
                    }
                }
                inRange.add(scan.SSID);
                items.add(new WifiListItem(scan, config, null));
            }
        }
        if (configs != null) {
            for (WifiConfiguration c : configs) {
                if (c.SSID == null || !inRange.contains(c.SSID.replaceAll("\"", ""))) {
                    items.add(new WifiListItem(null, c, null));
                }
            }
        }
        Collections.sort(items);
        return items;
    }
}
