/*
 * Switches the main screen's scan view to the scanning state whenever an event arrives from the
 * virus scan handler; events with no sender or another sender are ignored.
 */
package com.dorvira.alyac.user_interface;

import com.dorvira.alyac.event.Event;

import app.action.VirusScanHandler;
import app.event.EventListener;

/**
 * 검사가 동작중인 상태를 표시한다.
 */
public final class MainScanningListener implements EventListener {
    public final MainActivity activity;

    public MainScanningListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(Event event) {
        if (event.hasSender() && event.getSender() == VirusScanHandler.class) {
            activity.updateScanningView(MainActivity.ScanState.SCAN_SCANNING);
        }
    }
}
