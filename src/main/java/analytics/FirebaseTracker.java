/*
 * Sends Firebase Analytics events for AnalyticsEventSource objects whose class carries
 * FirebaseEvent, and logs screen_view events and user properties. sendEventAnalytics queues a
 * SendFirebaseEventTask on a background thread, which calls back into sendFirebaseEvent(src,
 * event) to resolve the label and parameters and then into the String overload that calls
 * logEvent. init must run first, because every send and setUserProperty use the FirebaseAnalytics
 * instance it creates.
 */
package analytics;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.dorvira.alyac.event.Event;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public enum FirebaseTracker {
    INSTANCE;

    private FirebaseAnalytics mFirebaseAnalytics;
    private Context mContext;
    private boolean mIsDebug;
    /**
     * One worker thread runs queued tasks one at a time in submission order, so events reach
     * Firebase in the order they were queued and off the caller's thread.
     */
    private static final ExecutorService sSequentialThreadExecutor = Executors.newSingleThreadExecutor();

    private void initFirebase(Context context) {
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    public void init(Application application) {
        initFirebase(application);
        mContext = application;
    }

    public void sendEventAnalytics(AnalyticsEventSource src, Event event) {
        sSequentialThreadExecutor.execute(new SendFirebaseEventTask(this, src, event));
    }

    public void sendFirebaseEvent(AnalyticsEventSource src, Event event) {
        // Only the source's runtime class is checked; a source without FirebaseEvent sends
        // nothing.
        if (src.getClass().isAnnotationPresent(FirebaseEvent.class)) {
            FirebaseEvent firebaseEvent = src.getClass().getAnnotation(FirebaseEvent.class);
            String eventLabel = firebaseEvent.label();
            // Parameters are built before the label is known, so getParameter runs even when no
            // event ends up being sent.
            Bundle parameter = src.getParameter(event, firebaseEvent);
            // A non-empty annotation label wins: label "Scan" is used as is and getCustomLabel is
            // not called; the default empty label falls back to it.
            if (eventLabel.isEmpty()) {
                eventLabel = src.getCustomLabel(event, firebaseEvent);
            }
            // Nothing is logged when neither the annotation nor getCustomLabel gives a non-empty
            // name.
            if (eventLabel != null && !TextUtils.isEmpty(eventLabel)) {
                sendFirebaseEvent(eventLabel, parameter);
            }
        }
    }

    public void sendStartScreen(Activity activity, ScreenTarget screenTarget, AnalyticsEventSource src) {
        // The activity and screen target are not used; the source goes out as an ordinary event
        // with a null Event, so its getParameter and getCustomLabel must accept null.
        sendFirebaseEvent(src, null);
    }

    /**
     * Firebase ends a screen view by itself when the next one starts, so nothing is logged here.
     */
    public void sendEndScreen(ScreenTarget screenTarget) {
    }

    public void setIsDebug(boolean pIsDebug) {
        this.mIsDebug = pIsDebug;
    }

    /**
     * Firebase Event
     */
    /** A screen_view event: the screen's name and category, with the label when there is one. */
    public void sendScreenView(String label, String category, String screenName) {
        Bundle params = new Bundle();
        // The category travels in the SCREEN_CLASS parameter.
        params.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName);
        params.putString(FirebaseAnalytics.Param.SCREEN_CLASS, category);
        if (!TextUtils.isEmpty(label)) params.putString("label", label);
        sendFirebaseEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params);
    }

    public void sendFirebaseEvent(String eventLabel, Bundle logBundle) {
        if (eventLabel != null && !TextUtils.isEmpty(eventLabel) && logBundle != null) {
            for (String key : logBundle.keySet()) {
                Objects.toString(logBundle.get(key));
            }
        }
        mFirebaseAnalytics.logEvent(eventLabel, logBundle);
    }

    public void setUserProperty(String name, String value) {
        mFirebaseAnalytics.setUserProperty(name, value);
    }
}
