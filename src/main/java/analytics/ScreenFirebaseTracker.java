/*
 * Logs Firebase events and screen changes for annotated classes. sendEventAnalytics queues a
 * SendEventTask on this enum's own single-thread executor, whose run calls sendFirebaseEvent(src,
 * event) to take the label from FirebaseEvent or getCustomLabel before logEvent. sendStartScreen
 * runs on the caller's thread: it reads ScreenEventName and ScreenName from the target's class and
 * reports the screen under the name ClassNameRegistry gives for that class. init must be called
 * before any send, since each one uses the FirebaseAnalytics instance it sets.
 */
package analytics;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.dorvira.alyac.event.Event;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.log.Logger2;
import registry.ClassNameRegistry;

public enum ScreenFirebaseTracker {
    INSTANCE;

    private FirebaseAnalytics mFirebaseAnalytics;
    private Context mContext;
    private boolean mIsDebug;
    private static final ExecutorService sSequentialThreadExecutor = Executors.newSingleThreadExecutor();

    private void initFirebase(Context context) {
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    public void init(Application application) {
        initFirebase(application);
        mContext = application;
    }

    public void sendEventAnalytics(AnalyticsEventSource src, Event event) {
        // Tasks run one at a time in submission order on one background thread.
        sSequentialThreadExecutor.execute(new SendEventTask(this, src, event));
    }

    public void sendFirebaseEvent(AnalyticsEventSource src, Event event) {
        if (src.getClass().isAnnotationPresent(FirebaseEvent.class)) {
            FirebaseEvent firebaseEvent = src.getClass().getAnnotation(FirebaseEvent.class);
            String eventLabel = firebaseEvent.label();
            Bundle parameter = src.getParameter(event, firebaseEvent);
            if (eventLabel.isEmpty()) {
                eventLabel = src.getCustomLabel(event, firebaseEvent);
            }
            // Only a null label stops the send; an empty string from getCustomLabel is still
            // passed to logEvent, whereas FirebaseTracker also requires a non-empty label.
            if (eventLabel != null) {
                if (parameter != null) {
                    for (String key : parameter.keySet()) {
                        Objects.toString(parameter.get(key));
                    }
                }
                sendFirebaseEvent(eventLabel, parameter);
            }
        }
    }

    public void sendStartScreen(Activity activity, ScreenTarget screenTarget) {
        // A ScreenEventName annotation adds a separate event named after the screen, logged before
        // the screen report and outside the try block, so its exceptions reach the caller.
        if (screenTarget.getClass().isAnnotationPresent(ScreenEventName.class)) {
            screenTarget.getClass().getAnnotation(ScreenEventName.class).screenName();
            sendFirebaseEvent(screenTarget.getClass().getAnnotation(ScreenEventName.class).screenName());
        }
        // Without a ScreenName annotation the screen name passed to setCurrentScreen is null.
        String screenName = null;
        if (screenTarget.getClass().isAnnotationPresent(ScreenName.class)) {
            screenName = screenTarget.getClass().getAnnotation(ScreenName.class).screenName();
        }

        // A RuntimeException from the registry lookup or from setCurrentScreen is logged through
        // Logger2 and swallowed, so a failed screen report does not reach the caller.
        try {
            ClassNameRegistry.INSTANCE.getOriginalName(screenTarget.getClass());
            sendFirebaseScreen(activity, screenName, ClassNameRegistry.INSTANCE.getOriginalName(screenTarget.getClass()));
        } catch (RuntimeException e) {
            Logger2.exception(e);
        }
    }

    public void setIsDebug(boolean pIsDebug) {
        this.mIsDebug = pIsDebug;
    }

    /**
     * Firebase Event
     */
    public void sendFirebaseEvent(String eventLabel) {
        // Sends the event with no parameters, as a null Bundle.
        mFirebaseAnalytics.logEvent(eventLabel, null);
    }

    /**
     * Firebase Screen
     */
    public void sendFirebaseScreen(Activity activity, String screenName, String className) {
        // 오리지널 이름으로 보낸다
        mFirebaseAnalytics.setCurrentScreen(activity, screenName, className);
    }

    public void setUserProperty(String name, String value) {
        mFirebaseAnalytics.setUserProperty(name, value);
    }

    /**
     * Firebase Event
     */
    public void sendFirebaseEvent(String eventLabel, Bundle logBundle) {
        mFirebaseAnalytics.logEvent(eventLabel, logBundle);
    }
}
