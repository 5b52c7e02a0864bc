/*
 * Supplies kotlinx-datetime instants by converting java.time.Instant.now(), so precision finer
 * than milliseconds is kept.
 */
package app.time;

import kotlinx.datetime.ConvertersKt;
import kotlinx.datetime.Clock;
import kotlinx.datetime.Instant;
import kotlin.jvm.internal.Intrinsics;

/**
 * Uses the java.time.Instant API.
 */
public final class InstantClock implements Clock {
    @Override
    public Instant now() {
        java.time.Instant now = java.time.Instant.now();
        // Kotlin null check on the platform call; it throws if now() returned null.
        Intrinsics.checkNotNullExpressionValue(now, "now(...)");
        return ConvertersKt.toKotlinInstant(now);
    }
}
