/*
 * Holds one static, replaceable time source; mockTimeSource overwrites it for the whole process
 * and accepts null.
 */
package coroutine.scope;

import org.jetbrains.annotations.Nullable;

public abstract class TimeSources {
    public static kotlinx.coroutines.AbstractTimeSource timeSource;

    public static final void mockTimeSource(@Nullable final kotlinx.coroutines.AbstractTimeSource timeSource) {
        TimeSources.timeSource = timeSource;
    }
}
