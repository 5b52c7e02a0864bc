/*
 * Dagger members injector that sets the analytics wrapper on the media projection service.
 * injectMembers reads the provider on each call and writes the field through the static setter.
 */
package app.capture2;

import com.dorvira.alyac.screenshot.ui.MediaProjectionService;

import app.capture.ScreenshotAnalyticsWrapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MediaProjectionServiceMembersInjector implements MembersInjector {
    public final Provider screenshotAnalyticsWrapperProvider;

    public MediaProjectionServiceMembersInjector(Provider provider) {
        this.screenshotAnalyticsWrapperProvider = provider;
    }

    /**
     * Only stores the provider; nothing is resolved until injectMembers runs.
     */
    public static MembersInjector create(Provider screenshotAnalyticsWrapperProvider) {
        return new MediaProjectionServiceMembersInjector(screenshotAnalyticsWrapperProvider);
    }

    public static void injectScreenshotAnalyticsWrapper(MediaProjectionService instance, ScreenshotAnalyticsWrapper screenshotAnalyticsWrapper) {
        instance.screenshotAnalyticsWrapper = screenshotAnalyticsWrapper;
    }

    @Override
    public void injectMembers(Object instance) {
        // Objects that are not a MediaProjectionService throw ClassCastException here.
        injectMembers((MediaProjectionService) instance);
    }

    public void injectMembers(MediaProjectionService instance) {
        // The provider's scope decides whether repeated injections share one wrapper.
        injectScreenshotAnalyticsWrapper(instance, (ScreenshotAnalyticsWrapper) this.screenshotAnalyticsWrapperProvider.get());
    }
}
