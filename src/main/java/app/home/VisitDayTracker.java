/*
 * Action that records a visit day for analytics. It compares today with the day stored in
 * CommonPreferences and returns early on a match. Otherwise it stores the current time, starts a
 * TrackingAction with an OnBtnClicked event, and sends a start-screen report to FirebaseTracker
 * with parameters from VisitDayInfo. Because the time is stored first, the day counts as done even
 * if a later step throws.
 */
package app.home;

import android.app.Activity;
import android.os.Bundle;

import com.dorvira.alyac.event.Event;

import java.lang.annotation.Annotation;
import java.util.concurrent.TimeUnit;

import app.actions.ActionItem;
import analytics.AnalyticsEventSource;
import analytics.AnalyticsEvents;
import analytics.FirebaseEvent;
import analytics.FirebaseTracker;
import analytics.ScreenTarget;
import app.event.EventType;
import app.prefs.CommonPreferences;

/** Sends the visit-day analytics at most once per calendar day. */
public class VisitDayTracker extends ActionItem {

    public final Activity activity;

    public VisitDayTracker(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void doStartAction(Event event) {
        long nowTime = System.currentTimeMillis();
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        long preTime = CommonPreferences.INSTANCE.getGoogleAnalyticsCustomMerticCheckDate();
        // toDays divides by 86,400,000 ms, so days break at UTC midnight, not local midnight; for
        // example 90,000,000 ms and 100,000,000 ms both fall on day 1.
        boolean isSameDay = timeUnit.toDays(nowTime) == timeUnit.toDays(preTime);

        if (isSameDay) {
            return;
        }

        CommonPreferences.INSTANCE.setGoogleAnalyticsCustomMerticCheckDate(nowTime);

        new TrackingAction().startAction(new Event(EventType.OnBtnClicked));

        FirebaseTracker.INSTANCE.sendStartScreen(activity, new ScreenStartCallback(), new VisitDayInfo());
    }

    public class ScreenStartCallback implements ScreenTarget {}


    @FirebaseEvent
    public class VisitDayInfo implements AnalyticsEventSource {
        /**
         * Returns the SV_VisitDay parameter bundle from AnalyticsEvents, whatever event and
         * annotation are passed.
         */
        @Override
        public Bundle getParameter(Event event, Annotation annotation) {
            return AnalyticsEvents.INSTANCE.getParam("SV_VisitDay");
        }

        @Override
        public String getCustomLabel(Event event, Annotation annotation) {
            // Every event gets this same fixed label.
            return "SV00_1_Main";
        }
    }

    public class TrackingAction extends ActionItem {}
}
