/*
 * Reports widget analytics: each user action and the provider's lifecycle go out as two events, a
 * Google event in category "21_Widget" and a Firebase event. onEnabled and onDisabled delegate to
 * trackCreate and trackDelete, which subclasses can override to report their own widget kind. The
 * scan, memory and option hooks come in threes, and all three in a group call one shared static
 * sender, so they report the identical event.
 */
package com.dorvira.alyac.ui.widget;

import android.appwidget.AppWidgetProvider;
import android.content.Context;

import com.dorvira.alyac.util.AYTracker;

public class WidgetBasicType extends AppWidgetProvider {
    /**
     * Static and protected, so subclasses and same-package code can send these events without a
     * provider instance.
     */
    protected static void sendScanEvent() {
        AYTracker.sendGoogleEvent("21_Widget", "2101_Scan", null);
        AYTracker.sendFirebaseEvent("W01_Widget_Scan");
    }

    protected static void sendMemoryEvent() {
        AYTracker.sendGoogleEvent("21_Widget", "2102_Memory", null);
        AYTracker.sendFirebaseEvent("W02_Widget_Memory");
    }

    protected static void sendSettingsEvent() {
        AYTracker.sendGoogleEvent("21_Widget", "2103_Settings", null);
        AYTracker.sendFirebaseEvent("W03_Widget_Settings");
    }

    protected void trackCreate() {
        AYTracker.sendGoogleEvent("21_Widget", "2108_Create_Basic", null);
        AYTracker.sendFirebaseEvent("W08_Widget_Create_Basic");
    }

    protected void trackDelete() {
        AYTracker.sendGoogleEvent("21_Widget", "2109_Delete_Basic", null);
        AYTracker.sendFirebaseEvent("W09_Widget_Delete_Basic");
    }

    @Override
    public void onDisabled(Context context) {
        // The platform calls this when the last instance of this provider is removed; super runs
        // first, then the overridable trackDelete.
        super.onDisabled(context);
        trackDelete();
    }

    @Override
    public void onEnabled(Context context) {
        // Called when the first instance is placed; the overridable trackCreate runs only after
        // the platform's own handling.
        super.onEnabled(context);
        trackCreate();
    }

    /** Reports a touch on the scan area. */
    protected void onScanRequested() {
        sendScanEvent();
    }

    protected void onScanClicked() {
        sendScanEvent();
    }

    protected void refreshAfterScan() {
        sendScanEvent();
    }

    /** Reports a touch on the memory area. */
    protected void onMemoryCleanRequested() {
        sendMemoryEvent();
    }

    protected void onMemoryCleanClicked() {
        sendMemoryEvent();
    }

    protected void refreshAfterMemoryClean() {
        sendMemoryEvent();
    }

    /** Reports a touch on the option button. */
    protected void onOptionRequested() {
        sendSettingsEvent();
    }

    protected void onOptionClicked() {
        sendSettingsEvent();
    }

    protected void refreshAfterOption() {
        sendSettingsEvent();
    }
}
