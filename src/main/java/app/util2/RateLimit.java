/*
 * Holds a rate limit as count events per period in a given unit, and converts it to events per
 * second.
 */
package app.util2;

import java.util.concurrent.TimeUnit;

/**
 * A class to hold information about a rate limit.
 */

public class RateLimit
{
    public final long count;
    public final long period;
    public final TimeUnit unit;

    public RateLimit(long count, long period, TimeUnit unit)
    {
        this.count = count;
        this.period = period;
        this.unit = unit;
    }

    /**
     * Divides count by the period in the stored unit, then scales by that unit's ticks per second;
     * for 100 per 500 milliseconds, 100 / 500 * 1000 = 200.0.
     */
    public double getTokensPerSeconds()
    {
        long nanoPeriod;
        switch (unit)
        {
            case NANOSECONDS:
                nanoPeriod = unit.toNanos(period);
                return (double) count / ((double) nanoPeriod)
                        * ((double) TimeUnit.SECONDS.toNanos(1));

            case MICROSECONDS:
                long microPeriod = unit.toMicros(period);
                return (double) count / ((double) microPeriod)
                        * ((double) TimeUnit.SECONDS.toMicros(1));
            case MILLISECONDS:
                long milliPeriod = unit.toMillis(period);
                return (double) count / ((double) milliPeriod)
                        * ((double) TimeUnit.SECONDS.toMillis(1));

            // Seconds and coarser units convert to whole seconds, so 60 per 2 minutes gives 60 /
            // 120 = 0.5. In every branch a zero period divides by zero in double arithmetic and
            // yields Infinity or NaN instead of throwing.
            default :
                return (double) count / ((double) unit.toSeconds(period));
        }
    }
}
