/*
 * Handles a tap on the main screen's floating scan button. It first opens the scan progress page
 * with the IsMain parameter set, then logs an analytics action chosen from the activity's current
 * scan state.
 */
package com.dorvira.alyac.user_interface;

import android.view.View;

import com.dorvira.alyac.event.Event;

import analytics.AnalyticsEvents;
import app.event.ParamKey;
import app.event.ParamMap;
import app.event.EventType;
import intents.ActionType;

public final class ScanFloatingClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public ScanFloatingClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final ParamMap paramMap = new ParamMap(ScanFloatingClickListener.class);
        paramMap.put(ParamKey.IsMain, true);

        // The progress page opens for every state, including NONE; only the logging below depends
        // on scanState.
        ActionType.ShowAntiVirusScanProgressPage.getItem().startAction(new Event(EventType.OnBtnClicked, paramMap));

        // NONE logs nothing. Each of the other four states picks the Clicked parameter bundle
        // whose suffix matches it, and all four are logged under the same MF01_Scan label.
        if (activity.scanState != MainActivity.ScanState.NONE) {
            if (activity.scanState == MainActivity.ScanState.UNCLEANED) {
                MainActivity.runNonActivityAction(activity, "MF01_Scan", AnalyticsEvents.INSTANCE.getParam("Scan_Home_Floting_Clicked_Items"));
            } else if (activity.scanState == MainActivity.ScanState.SCAN_SCANNING) {
                MainActivity.runNonActivityAction(activity, "MF01_Scan", AnalyticsEvents.INSTANCE.getParam("Scan_Home_Floting_Clicked_Ing"));
            } else if (activity.scanState == MainActivity.ScanState.SCAN_RESULT_SAFE) {
                MainActivity.runNonActivityAction(activity, "MF01_Scan", AnalyticsEvents.INSTANCE.getParam("Scan_Home_Floting_Clicked_Safe"));
            } else if (activity.scanState == MainActivity.ScanState.SCAN_RESULT_DANGER) {
                MainActivity.runNonActivityAction(activity, "MF01_Scan", AnalyticsEvents.INSTANCE.getParam("Scan_Home_Floting_Clicked_Danger"));
            }
        }
    }
}
