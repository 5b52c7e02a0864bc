package app.time;

import app.datetime.Clock;
import app.datetime.Instant;

/**
 * Reads the current time from System.currentTimeMillis().
 */
public final class EpochMillisClock implements Clock {
    @Override
    public Instant now() {
        // Millisecond resolution only.
        return Instant.Companion.fromEpochMilliseconds(System.currentTimeMillis());
    }
}
