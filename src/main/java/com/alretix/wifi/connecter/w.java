package com.alretix.wifi.connecter;

import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;

import app.util4.WifiUtils;

/**
 * Security of a Wi-Fi network, from a scan result or a saved configuration: a() gives its name
 * ("WPA2-PSK", "WEP", "Open", ...), b() its code: 0 open, 1 unknown, 2 WEP, 3 WPA, 4 WPA2, 5 WPA3.
 */
public final class w {
    private w() {
    }

    public static String a(ScanResult scan) {
        return WifiUtils.getWifiSecurityString(scan.capabilities);
    }

    public static String a(WifiConfiguration config) {
        return WifiUtils.getWifiSecurityString(WifiUtils.getWifiConfigurationSecurity(config));
    }

    public static int b(ScanResult scan) {
        return code(a(scan));
    }

    public static int b(WifiConfiguration config) {
        return code(a(config));
    }

    private static int code(String security) {
        if ("Open".equals(security)) {
            return 0;
        } else if ("WEP".equals(security)) {
            return 2;
        } else if (security.startsWith("WPA3")) {
            return 5;
        } else if (security.startsWith("WPA2")) {
            return 4;
        } else if (security.startsWith("WPA")) {
            return 3;
        }
        return 1;
    }
}
