// Stand-in for Firebase Performance Monitoring, which Maven Central doesn't serve: a time mark (field names as its callers use them): a is wall-clock time, b a monotonic clock, both in microseconds.
package com.google.firebase.perf.util;

import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

public class Timer {
    public long a;
    public long b;

    public Timer() {
        this(TimeUnit.MILLISECONDS.toMicros(System.currentTimeMillis()));
    }

    /** A mark at the given wall-clock time, with the monotonic clock read now. */
    public Timer(long wallClockMicros) {
        this.a = wallClockMicros;
        this.b = TimeUnit.NANOSECONDS.toMicros(SystemClock.elapsedRealtimeNanos());
    }

    public long getMicros() {
        return a;
    }

    /** Microseconds from this mark to the end mark, on the monotonic clock. */
    public long getDurationMicros(Timer end) {
        return end.b - b;
    }
}
