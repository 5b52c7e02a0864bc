/*
 * Combines the media-projection service injector with Hilt's service component and
 * generated-component markers; ServiceComponent supplies the single method.
 */
package app.core2;

import com.dorvira.alyac.screenshot.ui.MediaProjectionService;

import app.capture2.MediaProjectionServiceInjector;

public abstract class ServiceComponentBase implements MediaProjectionServiceInjector ,dagger.hilt.android.components.ServiceComponent, dagger.hilt.internal.GeneratedComponent {
    @Override
    public abstract void injectMediaProjectionService(MediaProjectionService mediaProjectionService);
}
