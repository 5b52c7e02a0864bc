package app.pages.migration;

import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.dorvira.alyac.MainApplication;
import com.dorvira.alyac.user_interface.pages.SubPageActivity;
import com.google.firebase.FirebaseApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import analytics.FirebaseTracker;
import app.actions.AppInjector;
import app.core.EventBusHolder;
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

        /** What a test does with the shown page and its host. */
        public interface PageCheck<T extends Fragment> {
            void check(SubPageActivity host, T page) throws Exception;
        }

        /**
         * Shows the page in SubPageActivity as the app's process does (event bus, Firebase and the MainApplication
         * instance set up first), runs the check on it, then closes the host.
         */
        public static <T extends Fragment> void showSubPage(Class<T> pageClass, PageCheck<T> check) throws Exception {
            Application app = RuntimeEnvironment.getApplication();
            EventBusHolder.setApplicationContext(app);
            FirebaseApp.initializeApp(app);  // as the start-up provider and AppInitializer do
            FirebaseTracker.INSTANCE.init(app);
            Intent subPage = new Intent(app, SubPageActivity.class).putExtra(SubPageActivity.SUB_PAGE_FRAGMENT, pageClass.getName());
            ActivityController<SubPageActivity> host = Robolectric.buildActivity(SubPageActivity.class, subPage);
            MainApplication previous = MainApplication.instance;
            MainApplication.instance = new MainApplication() {{ attachBaseContext(app); }};  // the app's process
            try {
                host.setup();
                ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
                T page = null;
                for (Fragment shown : host.get().getSupportFragmentManager().getFragments()) {
                    if (pageClass.isInstance(shown)) page = pageClass.cast(shown);
                }
                check.check(host.get(), page);
            } finally {
                host.pause().stop().destroy();
                MainApplication.instance = previous;
            }
        }
    }
}
