// Stand-in for Google Analytics v4 (play-services-analytics), which Maven Central doesn't serve: the analytics entry point (member names as its callers use them); it sends nothing.
package com.google.android.gms.analytics;

import android.content.Context;

public final class GoogleAnalytics {
    private static GoogleAnalytics instance;

    private GoogleAnalytics() {
    }

    /** Returns the process-wide instance. */
    public static synchronized GoogleAnalytics a(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    /** Returns the instance made by {@link #a(Context)}, or a new one. */
    public static synchronized GoogleAnalytics g() {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    /** Dispatches the queued hits: none are kept here. */
    public void b() {
    }

    /** Returns a tracker for the given property id. */
    public Tracker a(String trackingId) {
        return new Tracker(trackingId);
    }
}
