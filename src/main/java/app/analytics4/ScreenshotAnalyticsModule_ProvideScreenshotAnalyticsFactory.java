/*
 * Dagger factory around the module's provider method. Both get() and the static helper call
 * provideScreenshotAnalytics on the module and pass the result through a non-null check.
 */
package app.analytics4;

import app.capture.ScreenshotAnalyticsWrapper;

import dagger.internal.Preconditions;

public final class ScreenshotAnalyticsModule_ProvideScreenshotAnalyticsFactory implements dagger.internal.Factory {
  public final ScreenshotAnalyticsModule module;

  public ScreenshotAnalyticsModule_ProvideScreenshotAnalyticsFactory(
      ScreenshotAnalyticsModule module) {
    this.module = module;
  }

  @Override
  public ScreenshotAnalyticsWrapper get() {
    return provideScreenshotAnalytics(module);
  }

  public static ScreenshotAnalyticsModule_ProvideScreenshotAnalyticsFactory create(
      ScreenshotAnalyticsModule module) {
    return new ScreenshotAnalyticsModule_ProvideScreenshotAnalyticsFactory(module);
  }

  public static ScreenshotAnalyticsWrapper provideScreenshotAnalytics(
      ScreenshotAnalyticsModule instance) {
    // checkNotNullFromProvides throws if the module returns null, so callers never receive a null
    // wrapper.
    return Preconditions.checkNotNullFromProvides(instance.provideScreenshotAnalytics());
  }
}
