/*
 * Adds battery actions to the widget analytics: saver, charger, bedtime and battery mode each map
 * to one Google event in category "21_Widget" plus one Firebase event. Its trackCreate and
 * trackDelete replace the base versions, so the inherited onEnabled and onDisabled report battery
 * create and delete events instead of the basic ones. Each of the first three modes has two click
 * hooks that send the same event.
 */
package com.dorvira.alyac.ui.widget;

import com.dorvira.alyac.util.AYTracker;

public class WidgetBatteryManagerType extends WidgetBasicType {
    protected static void sendSaverEvent() {
        AYTracker.sendGoogleEvent("21_Widget", "2104_Saver", null);
        AYTracker.sendFirebaseEvent("W04_Widget_Saver");
    }

    protected static void sendChargerEvent() {
        AYTracker.sendGoogleEvent("21_Widget", "2105_Charger", null);
        AYTracker.sendFirebaseEvent("W05_Widget_Charger");
    }

    protected static void sendBedtimeEvent() {
        AYTracker.sendGoogleEvent("21_Widget", "2106_Bedtime", null);
        AYTracker.sendFirebaseEvent("W06_Widget_Bedtime");
    }

    protected static void sendBatteryModeEvent() {
        AYTracker.sendGoogleEvent("21_Widget", "2107_Battery-mode", null);
        AYTracker.sendFirebaseEvent("W07_Widget_Battery_mode");
    }

    /**
     * Final, so no further subclass can change which create event this widget kind reports.
     */
    @Override
    protected final void trackCreate() {
        AYTracker.sendGoogleEvent("21_Widget", "2110_Create_Battery", null);
        AYTracker.sendFirebaseEvent("W10_Widget_Create_Battery");
    }

    @Override
    protected final void trackDelete() {
        AYTracker.sendGoogleEvent("21_Widget", "2111_Delete_Battery", null);
        AYTracker.sendFirebaseEvent("W11_Widget_Delete_Battery");
    }

    /** Reports a touch on a mode button or on the battery mode area. */
    protected void onSaveClicked() {
        sendSaverEvent();
    }

    protected void onSaveModeClicked() {
        sendSaverEvent();
    }

    protected void onChargingClicked() {
        sendChargerEvent();
    }

    protected void onChargingModeClicked() {
        sendChargerEvent();
    }

    protected void onSleepClicked() {
        sendBedtimeEvent();
    }

    protected void onSleepModeClicked() {
        sendBedtimeEvent();
    }

    /**
     * Battery mode has a single hook, unlike the three paired modes above.
     */
    protected void onBatteryModeClicked() {
        sendBatteryModeEvent();
    }
}
