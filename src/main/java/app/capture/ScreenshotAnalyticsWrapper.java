package app.capture;

import org.jetbrains.annotations.NotNull;

/**
 * Reports what the user does with the screenshot feature.
 */
public interface ScreenshotAnalyticsWrapper {
    void sendEvent(@NotNull String eventName);

    void sendEvent(@NotNull String label, @NotNull String eventName);
}
