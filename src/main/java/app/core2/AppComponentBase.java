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

/**
 * Each activity type that can be injected needs its injector interface listed here and an
 * implementation in AppComponent.
 */
public abstract class AppComponentBase implements MediaProjectionActivityInjector,
        MainActivityInjector,
        NotificationSettingActivityInjector, SubPageActivityInjector, hh0.a_2,
        lh0.a_2, lh0.j,
        mh0.k_2.a_2, mh0.r_2, ph0.a_2
{
    @Override
    public abstract void injectMainActivity(MainActivity activity);

    @Override
    public abstract void injectSubPageActivity(SubPageActivity activity);

    @Override
    public abstract void injectNotificationSettingActivity(NotificationSettingActivity activity);

    @Override
    public abstract lh0.c_2 getHiltInternalFactoryFactory();

    @Override
    public abstract void injectMediaProjectionCapturedActivity(MediaProjectionCapturedActivity activity);
    @Override
    public abstract kh0.e_2 viewComponentBuilder();

    @Override
    public abstract kh0.c_2 fragmentComponentBuilder();

    /**
     * Declared with a raw Map. AppComponent narrows it to Class keys and Boolean values.
     */
    @Override
    public abstract Map getViewModelKeys();

    @Override
    public abstract kh0.f_2 getViewModelComponentBuilder();
}
