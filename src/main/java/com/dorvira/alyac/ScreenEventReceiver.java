package com.dorvira.alyac;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Registered at run time by AYPremiumApp, since screen on and off reach only such receivers.
 * Screen events are passed on to the composite widget, which pauses or resumes its updates; a
 * changed clock or time zone registers the alarms again.
 */
class ScreenEventReceiver extends BroadcastReceiver {
    private static final String WIDGET_ACTION_SCREEN_ON = "com.dorvira.alyac.ui.premium.AYCompositeWidget.ACTION_SCREEN_ON";
    private static final String WIDGET_ACTION_SCREEN_OFF = "com.dorvira.alyac.ui.premium.AYCompositeWidget.ACTION_SCREEN_OFF";

    private final AYPremiumApp app;

    ScreenEventReceiver(AYPremiumApp app) {
        this.app = app;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (Intent.ACTION_SCREEN_ON.equals(action)) {
            sendToWidget(context, WIDGET_ACTION_SCREEN_ON);
        } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
            sendToWidget(context, WIDGET_ACTION_SCREEN_OFF);
        } else if (Intent.ACTION_TIME_CHANGED.equals(action) || Intent.ACTION_TIMEZONE_CHANGED.equals(action)) {
            app.registerAlarms();
        }
    }

    private static void sendToWidget(Context context, String action) {
        Intent widgetIntent = new Intent(action);
        widgetIntent.setPackage(context.getPackageName());
        context.sendBroadcast(widgetIntent);
    }
}
