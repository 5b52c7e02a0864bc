package app.pages.migration;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.actions.AppInjector;
import app.core2.ComponentFactory;
import app.prefs.base.PreferenceDelegator;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

import static org.junit.Assert.assertEquals;

/**
 * Upgrade migration of the stored main-tab list: old class names become inventory names, the home tab is put
 * first; once done, later starts only drop names the inventory doesn't know.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PageSettingsMigrationTest.HiltApp.class)
public class PageSettingsMigrationTest {
    @Test
    public void oldTabNamesAreConvertedOnceThenOnlyUnknownNamesDropped() {
        PageSettings settings = PageSettings.INSTANCE;
        settings.setFragmentPageNamesNew("com.old.ui.SecurityPageFragment;com.old.page.wifi.b.WifiFragment");

        settings.fragmentNameMigration();
        assertEquals("HomePageFragment;SecurityPageFragment;WifiPageFragment", settings.getFragmentPageNamesNew());

        settings.setFragmentPageNamesNew("TotalMenuFragment;com.old.ui.SecurityPageFragment;HomePageFragment");
        settings.fragmentNameMigration();
        assertEquals("TotalMenuFragment;HomePageFragment", settings.getFragmentPageNamesNew());
    }

    /** The app's Hilt graph and its static holders, as MainApplication sets them up before the migration runs. */
    public static class HiltApp extends Application implements GeneratedComponentManager<Object> {
        private Object component;

        @Override
        public void onCreate() {
            super.onCreate();
            PreferenceDelegator.INSTANCE.init(this);
            app.di3.ComponentHolder.Companion.init(this);
            app.home.ComponentHolder.Companion.init(this);
            AppInjector.Companion.init(this);
        }

        @Override
        public synchronized Object generatedComponent() {
            if (component == null) {
                component = ComponentFactory.builder().applicationContextModule(new ApplicationContextModule(this)).build();
            }
            return component;
        }
    }
}
