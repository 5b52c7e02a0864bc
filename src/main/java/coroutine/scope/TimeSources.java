package coroutine.scope;

import org.jetbrains.annotations.Nullable;

public abstract class TimeSources {
    public static TimeSource timeSource;

    /**
     * Replaces the static time source; passing null clears it.
     */
    public static final void mockTimeSource(@Nullable final TimeSource timeSource) {
        TimeSources.timeSource = timeSource;
    }
}
