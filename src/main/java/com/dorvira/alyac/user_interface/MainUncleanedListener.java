/*
 * On events sent by the virus scan handler, reads the same uncleaned-virus count as the
 * scan-result listener but maps it to other states: a positive count shows UNCLEANED, and zero or
 * less shows NONE.
 */
package com.dorvira.alyac.user_interface;

import com.dorvira.alyac.event.Event;

import app.action.VirusScanHandler;
import app.event.EventListener;
import app.safety.AntiVirusDbStatus;
import safety.issue.CountIssue;

/**
 * 처리하지 않은 위협의 존재 여부에 따라 상태를 표시한다.
 */
public final class MainUncleanedListener implements EventListener {
    public final MainActivity activity;

    public MainUncleanedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(Event event) {
        if (event.hasSender() && event.getSender() == VirusScanHandler.class) {
            // The evaluator is cast to CountIssue, so any other evaluator type would throw
            // ClassCastException here.
            int count = ((CountIssue) AntiVirusDbStatus.UncleanedVirusExist.getEvaluator()).getCount();

            if (count > 0) {
                activity.updateScanningView(MainActivity.ScanState.UNCLEANED);
            } else {
                activity.updateScanningView(MainActivity.ScanState.NONE);
            }
        }
    }
}
