/*
 * Defers one of six timestamped calls, chosen by kind, on two untyped objects. Kind 3 tracks app
 * sessions: it starts a session on the first activity event, or, after an idle gap longer than the
 * configured timeout, ends the old session and starts a new one; a shorter gap over one second
 * counts an interruption. It then stamps the current session with the event time and writes it to
 * disk. Other kinds forward first, second and timestamp to static helpers of other libraries.
 */
package app.callbacks2;

import android.content.Context;

import androidx.media3.exoplayer.video.VideoRendererEventListener;

import com.applovin.impl.k5_2;
import com.bytedance.sdk.component.zg.zmn.hhw;
import com.facebook.internal.w;

import sessions.LifecycleTracker;
import sessions.SessionDefaults;
import sessions.SessionEventLogger;
import sessions.SessionRecord;

public final class SessionEventRunnable implements Runnable {
    public final int kind;
    public final long timestamp;
    public final Object first;
    public final Object second;

    /**
     * Fixes kind to 3 and puts activityName in first and appContext in second, the layout the kind
     * 3 branch casts back.
     */
    public SessionEventRunnable(Context appContext, String activityName, long timestamp) {
        this.kind = 3;
        this.timestamp = timestamp;
        this.first = activityName;
        this.second = appContext;
    }

    /**
     * Kind comes last here; first and second must have the types the chosen branch casts them to,
     * or run() throws ClassCastException.
     */
    public SessionEventRunnable(Object first, Object second, long timestamp, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                k5_2.a((k5_2) first, (Thread) second, timestamp);
                return;
            case 1:
                {
                    com.kakao.ad.a.c_2 cache = (com.kakao.ad.a.c_2) second;
                    com.kakao.ad.a.c_2.b((kotlin.jvm.functions.Function0) first, cache, timestamp);
                    return;
                }
            case 2:
                VideoRendererEventListener.EventDispatcher.j((VideoRendererEventListener.EventDispatcher) first, second, timestamp);
                return;
            case 3:
                {
                    long eventTime = this.timestamp;

                    String activityName = (String) first;
                    Context appContext = (Context) second;

                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activityName, "$activityName");

                    SessionRecord session = LifecycleTracker.currentSession;

                    Long sessionLastEventTime;
                    if (session != null)
                        sessionLastEventTime = session.getSessionLastEventTime();
                    else
                        sessionLastEventTime = null;
                    // No session yet: start one at eventTime and log an activation.
                    if (LifecycleTracker.currentSession == null) {
                        LifecycleTracker.currentSession = new SessionRecord(Long.valueOf(eventTime), null, null, 4, null);
                        String appId = LifecycleTracker.appId;
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(appContext, "appContext");
                        SessionEventLogger.logActivateApp(activityName, null, appId, appContext);
                    } else if (sessionLastEventTime != null) {
                        // Gap in milliseconds since the session's previous event.
                        long elapsed = eventTime - sessionLastEventTime.longValue();
                        LifecycleTracker.INSTANCE.getClass();
                        w appSettingsWithoutQuery = com.facebook.internal.z_2.getAppSettingsWithoutQuery(com.facebook.a0_2.getApplicationId());
                        long timeOut;
                        // Falls back to the default timeout when no app settings are available for
                        // the application ID.
                        if (appSettingsWithoutQuery == null)
                            timeOut = SessionDefaults.getDefaultAppEventsSessionTimeoutInSeconds();
                        else
                            timeOut = appSettingsWithoutQuery.getSessionTimeoutInSeconds();
                        // The timeout is in seconds and is scaled to milliseconds; e.g. with 60 s,
                        // a 61000 ms gap logs deactivation and activation and starts a new session
                        // at eventTime.
                        if (elapsed > timeOut * 1000) {
                            SessionEventLogger.logDeactivateApp(activityName, LifecycleTracker.currentSession, LifecycleTracker.appId);
                            String appId = LifecycleTracker.appId;
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(appContext, "appContext");
                            SessionEventLogger.logActivateApp(activityName, null, appId, appContext);
                            LifecycleTracker.currentSession = new SessionRecord(Long.valueOf(eventTime), null, null, 4, null);
                        } else if (elapsed > 1000) {
                            SessionRecord interruptedSession = LifecycleTracker.currentSession;
                            if (interruptedSession != null)
                                interruptedSession.incrementInterruptionCount();
                        }
                    }
                    // Runs on every path, so the next event measures its gap from this eventTime.
                    SessionRecord activeSession = LifecycleTracker.currentSession;
                    if (activeSession != null)
                        activeSession.setSessionLastEventTime(eventTime);

                    SessionRecord sessionUpdateTime = LifecycleTracker.currentSession;
                    // Persists the updated session after each kind 3 event.
                    if (sessionUpdateTime != null)
                        sessionUpdateTime.writeSessionToDisk();
                    return;
                }
            case 4:
                hhw.c((hhw) first, (Runnable) second, timestamp);
                return;
            default:
                com.google.android.exoplayer2.video.VideoRendererEventListener.EventDispatcher.d((com.google.android.exoplayer2.video.VideoRendererEventListener.EventDispatcher) first, second, timestamp);
        }
    }
}
