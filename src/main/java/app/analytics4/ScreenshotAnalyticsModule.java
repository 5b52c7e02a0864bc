/*
 * Dagger module that binds the screenshot analytics wrapper to a newly built
 * ScreenshotAnalyticsImpl.
 */
package app.analytics4;

import app.capture.ScreenshotAnalyticsWrapper;

import org.jetbrains.annotations.NotNull;

public final class ScreenshotAnalyticsModule {
    @NotNull
    public final ScreenshotAnalyticsWrapper provideScreenshotAnalytics() {
        return new ScreenshotAnalyticsImpl();
    }
}
