/*
 * Dagger members injector that fills two fields of the capture activity from providers.
 * injectMembers reads a fresh value from each provider on every call and writes it through the
 * static setters. The analytics wrapper is set first, then the build-config checker.
 */
package app.capture2;

import com.dorvira.alyac.screenshot.ui.MediaProjectionCapturedActivity;

import app.capture.ScreenshotAnalyticsWrapper;

import app.util4.BuildConfigFlags;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MediaProjectionActivityMembersInjector implements MembersInjector {
    public final Provider screenshotAnalyticsWrapperProvider;
    public final Provider buildConfigCheckerProvider;

    public MediaProjectionActivityMembersInjector(Provider provider, Provider provider2) {
        this.screenshotAnalyticsWrapperProvider = provider;
        this.buildConfigCheckerProvider = provider2;
    }

    /**
     * Factory used in place of the constructor; it only stores the two providers and reads neither
     * yet.
     */
    public static MembersInjector create(Provider screenshotAnalyticsWrapperProvider, Provider buildConfigCheckerProvider) {
        return new MediaProjectionActivityMembersInjector(screenshotAnalyticsWrapperProvider, buildConfigCheckerProvider);
    }

    /**
     * Writes the field directly, so it can also be used to set a value without a provider.
     */
    public static void injectBuildConfigChecker(MediaProjectionCapturedActivity instance, BuildConfigFlags buildConfigChecker) {
        instance.buildConfigChecker = buildConfigChecker;
    }

    public static void injectScreenshotAnalyticsWrapper(MediaProjectionCapturedActivity instance, ScreenshotAnalyticsWrapper screenshotAnalyticsWrapper) {
        instance.screenshotAnalyticsWrapper = screenshotAnalyticsWrapper;
    }

    @Override
    public void injectMembers(Object instance) {
        // The generic entry point casts to the capture activity; any other object throws
        // ClassCastException.
        injectMembers((MediaProjectionCapturedActivity) instance);
    }

    /**
     * Each call invokes get() on both providers, so whether the activity gets a shared or new
     * instance depends on the provider's scope.
     */
    public void injectMembers(MediaProjectionCapturedActivity instance) {
        injectScreenshotAnalyticsWrapper(instance, (ScreenshotAnalyticsWrapper) this.screenshotAnalyticsWrapperProvider.get());
        injectBuildConfigChecker(instance, (BuildConfigFlags) this.buildConfigCheckerProvider.get());
    }
}
