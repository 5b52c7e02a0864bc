/*
 * Adapts the screenshot-capture analytics interface to the app's Firebase trackers. Each call
 * turns an event name into a parameter bundle through AnalyticsEvents before sending it.
 */
package app.analytics4;

import app.capture.ScreenshotAnalyticsWrapper;

import analytics.AnalyticsEvents;
import analytics.FirebaseTracker;
import analytics.ScreenFirebaseTracker;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class ScreenshotAnalyticsImpl implements ScreenshotAnalyticsWrapper {

    /**
     * Sends through the screen tracker under a fixed event label, so eventName only selects the
     * parameter bundle and never becomes the label.
     */
    @Override
    public void sendEvent(@NotNull String eventName) {
        Intrinsics.checkNotNullParameter(eventName, "eventName");

        ScreenFirebaseTracker.INSTANCE.sendFirebaseEvent("N204_GPush_Battery_B_View", AnalyticsEvents.INSTANCE.getParam(eventName));
    }

    /**
     * Here the caller's label becomes the Firebase event name, and eventName still picks the
     * parameters.
     */
    @Override
    public void sendEvent(@NotNull String label, @NotNull String eventName) {
        Intrinsics.checkNotNullParameter(label, "label");
        Intrinsics.checkNotNullParameter(eventName, "eventName");

        FirebaseTracker.INSTANCE.sendFirebaseEvent(label, AnalyticsEvents.INSTANCE.getParam(eventName));
    }
}
