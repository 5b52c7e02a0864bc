/*
 * Injects the media-projection service's analytics wrapper from the DependencyComponent that
 * ServiceComponentBuilder hands over.
 */
package app.core2;

import com.dorvira.alyac.screenshot.ui.MediaProjectionService;

import app.analytics4.ScreenshotAnalyticsModule_ProvideScreenshotAnalyticsFactory;
import app.capture2.MediaProjectionServiceMembersInjector;

public final class ServiceComponent extends ServiceComponentBase {
    public final DependencyComponent dependencyComponent;

    public ServiceComponent(DependencyComponent dependencyComponent) {
        this.dependencyComponent = dependencyComponent;
    }

    @Override
    public void injectMediaProjectionService(MediaProjectionService mediaProjectionService) {
        // The value comes from repositoryModule, the same module AppComponent uses for the
        // media-projection activity, through a static factory call on each injection.
        MediaProjectionServiceMembersInjector.injectScreenshotAnalyticsWrapper(
                mediaProjectionService,
                ScreenshotAnalyticsModule_ProvideScreenshotAnalyticsFactory.provideScreenshotAnalytics(
                        dependencyComponent.repositoryModule));
    }
}
