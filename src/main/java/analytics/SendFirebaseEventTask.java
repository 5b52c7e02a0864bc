/*
 * Carries one source and event from FirebaseTracker.sendEventAnalytics to its executor thread,
 * where run passes the captured pair to sendFirebaseEvent, which resolves the label and logs the
 * event there.
 */
package analytics;

import com.dorvira.alyac.event.Event;

public final class SendFirebaseEventTask implements Runnable {
    
    public final AnalyticsEventSource mFifthEventSource;

    public final Event mSixthEvent;

    public final FirebaseTracker tracker;

    public SendFirebaseEventTask(FirebaseTracker tracker, AnalyticsEventSource fifthEventSource, Event sixthEvent) {
        this.tracker = tracker;
        this.mFifthEventSource = fifthEventSource;
        this.mSixthEvent = sixthEvent;
    }

    @Override
    public void run() {
        tracker.sendFirebaseEvent(mFifthEventSource, mSixthEvent);
    }
}
