/*
 * Receives a named event together with a map of its parameters.
 */
package ads.util;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public interface EventTracker {
    void trackEvent(@NotNull String eventName, @NotNull Map<String, ?> eventParam);

}
