/*
 * Gathers every activity injector and Hilt entry point that a per-activity component must satisfy.
 * This lets Hilt cast one AppComponent to whichever interface an activity, fragment builder, view
 * builder or view-model factory asks for. AppComponent supplies all the bodies.
 */
package app.core2;

import com.dorvira.alyac.screenshot.ui.MediaProjectionCapturedActivity;
import com.dorvira.alyac.user_interface.MainActivity;
import com.dorvira.alyac.user_interface.pages.NotificationSettingActivity;
import com.dorvira.alyac.user_interface.pages.SubPageActivity;

import java.util.Map;

import app.capture2.MediaProjectionActivityInjector;
import app.home.MainActivityInjector;
import app.navigation.NotificationSettingActivityInjector;
import app.navigation.SubPageActivityInjector;

public abstract class AppComponentBase implements MediaProjectionActivityInjector,
        MainActivityInjector,
        NotificationSettingActivityInjector, SubPageActivityInjector, dagger.hilt.android.components.ActivityComponent,
        dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint, dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
        dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint, dagger.hilt.android.internal.managers.ViewComponentManager.ViewComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent
{
    /**
     * The implementation injects nothing into MainActivity.
     */
    @Override
    public abstract void injectMainActivity(MainActivity activity);

    @Override
    public abstract void injectSubPageActivity(SubPageActivity activity);

    @Override
    public abstract void injectNotificationSettingActivity(NotificationSettingActivity activity);

    /**
     * Fragment components delegate here, so both levels share one view-model key map definition.
     */
    @Override
    public abstract dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory();

    /**
     * Implementations fill the screenshot analytics and build-config fields.
     */
    @Override
    public abstract void injectMediaProjectionCapturedActivity(MediaProjectionCapturedActivity activity);
    /**
     * AppComponent returns a new builder per call.
     */
    @Override
    public abstract dagger.hilt.android.internal.builders.ViewComponentBuilder viewComponentBuilder();

    @Override
    public abstract dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder();

    /**
     * Raw Map here; AppComponent narrows it to Map<Class<?>, Boolean>, which a covariant override
     * allows.
     */
    @Override
    public abstract Map getViewModelKeys();

    @Override
    public abstract dagger.hilt.android.internal.builders.ViewModelComponentBuilder getViewModelComponentBuilder();
}
