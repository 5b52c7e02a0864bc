// Stand-in for Google Analytics v4 (play-services-analytics), which Maven Central doesn't serve: a tracker (member names as its callers use them); hits are dropped, since no analytics service is reached.
package com.google.android.gms.analytics;

import java.util.Map;

public final class Tracker {
    private final String trackingId;
    private String screenName;

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    /** Turns exception reporting on or off. */
    public void a(boolean enabled) {
    }

    /** Turns automatic activity tracking on. */
    public void b() {
    }

    /** Sets the screen name that later hits belong to. */
    public void a(String screenName) {
        this.screenName = screenName;
    }

    /** Sends a hit built by a HitBuilders builder. */
    public void a(Map<String, String> hit) {
    }
}
