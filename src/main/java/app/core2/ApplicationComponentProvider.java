/*
 * Supplies the Hilt application component. Each get() builds a new component from the generated
 * builder with a context module wrapping the application. BaseApplication passes this provider to
 * its ApplicationComponentManager.
 */
package app.core2;

import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

public final class ApplicationComponentProvider implements ComponentSupplier {
    public final BaseApplication application;

    public ApplicationComponentProvider(BaseApplication baseApplication) {
        this.application = baseApplication;
    }

    @Override
    public Object get() {
        final AppComponentBuilder componentBuilder = ComponentFactory.builder();
        final ApplicationContextModule contextModule = new ApplicationContextModule(this.application);
        return componentBuilder.applicationContextModule(contextModule).build();
    }
}
