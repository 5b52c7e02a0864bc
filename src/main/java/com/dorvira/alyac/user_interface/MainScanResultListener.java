/*
 * Reacts to events sent by the virus scan handler. It reads the uncleaned-virus count and switches
 * the main screen's scan view to the danger state when the count is positive, or to the safe state
 * otherwise.
 */
package com.dorvira.alyac.user_interface;

import com.dorvira.alyac.event.Event;

import app.action.VirusScanHandler;
import app.event.EventListener;
import app.safety.AntiVirusDbStatus;
import safety.issue.CountIssue;

/**
 * 바이러스 검사 결과 상태를 표시한다.
 */
public final class MainScanResultListener implements EventListener {
    public final MainActivity activity;

    public MainScanResultListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(Event event) {
        // Events with no sender, or from any other sender, leave the view untouched.
        if (event.hasSender() && event.getSender() == VirusScanHandler.class) {
            int count = ((CountIssue) AntiVirusDbStatus.UncleanedVirusExist.getEvaluator()).getCount();

            if (count > 0) {
                activity.updateScanningView(MainActivity.ScanState.SCAN_RESULT_DANGER);
            } else {
                activity.updateScanningView(MainActivity.ScanState.SCAN_RESULT_SAFE);
            }
        }
    }
}
