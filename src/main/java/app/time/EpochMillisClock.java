/*
 * Supplies kotlinx-datetime instants at millisecond precision from the system wall clock.
 */
package app.time;

import kotlinx.datetime.Clock;
import kotlinx.datetime.Instant;

/**
 * Reads the current time from System.currentTimeMillis().
 */
public final class EpochMillisClock implements Clock {
    @Override
    public Instant now() {
        return Instant.Companion.fromEpochMilliseconds(System.currentTimeMillis());
    }
}
