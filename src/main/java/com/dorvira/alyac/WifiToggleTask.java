package com.dorvira.alyac;

import android.net.wifi.WifiManager;

/**
 * Waits (up to ten seconds) until Wi-Fi has reached the state asked for, then updates the widget,
 * which also lets the next request run.
 */
class WifiToggleTask implements Runnable {
    private final AYOptimizationService service;
    private final WifiManager wifiManager;
    private final boolean enabled;

    WifiToggleTask(AYOptimizationService service, WifiManager wifiManager, boolean enabled) {
        this.service = service;
        this.wifiManager = wifiManager;
        this.enabled = enabled;
    }

    @Override
    public void run() {
        for (int i = 0; i < 20 && wifiManager.isWifiEnabled() != enabled; i++) {
            try {
                Thread.sleep(500L);
            } catch (InterruptedException e) {
                break;
            }
        }
        service.sendUpdateBroadcast();
    }
}
