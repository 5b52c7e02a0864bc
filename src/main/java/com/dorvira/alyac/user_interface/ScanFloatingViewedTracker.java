/*
 * Records an impression of the floating scan button once measuring has finished. It uses the scan
 * state captured when the tracker was built, not the activity's state at callback time.
 */
package com.dorvira.alyac.user_interface;

import analytics.AnalyticsEvents;
import app.util4.ChildMeasureCallback;

/**
 * 측정이 끝난 시점에 노출 이벤트를 기록한다.
 */
public final class ScanFloatingViewedTracker implements ChildMeasureCallback {
    public final MainActivity activity;
    public final MainActivity.ScanState state;

    public ScanFloatingViewedTracker(MainActivity activity, MainActivity.ScanState state) {
        this.activity = activity;
        this.state = state;
    }

    @Override
    public void onAfterMeasured() {
        // The four states map one-to-one to Viewed bundles, paralleling the click listener's
        // Clicked bundles; NONE or any other state records nothing.
        if (state == MainActivity.ScanState.UNCLEANED) {
            MainActivity.runNonActivityAction(activity, "MF01_Scan", AnalyticsEvents.INSTANCE.getParam("Scan_Home_Floting_Viewed_Items"));
        } else if (state == MainActivity.ScanState.SCAN_SCANNING) {
            MainActivity.runNonActivityAction(activity, "MF01_Scan", AnalyticsEvents.INSTANCE.getParam("Scan_Home_Floting_Viewed_Ing"));
        } else if (state == MainActivity.ScanState.SCAN_RESULT_SAFE) {
            MainActivity.runNonActivityAction(activity, "MF01_Scan", AnalyticsEvents.INSTANCE.getParam("Scan_Home_Floting_Viewed_Safe"));
        } else if (state == MainActivity.ScanState.SCAN_RESULT_DANGER) {
            MainActivity.runNonActivityAction(activity, "MF01_Scan", AnalyticsEvents.INSTANCE.getParam("Scan_Home_Floting_Viewed_Danger"));
        }
    }
}
