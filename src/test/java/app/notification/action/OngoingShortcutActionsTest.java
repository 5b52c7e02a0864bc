package app.notification.action;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import app.pages.migration.PageSettings;
import app.actions.AppInjector;
import app.core2.ComponentFactory;
import app.prefs.base.PreferenceDelegator;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

import static org.junit.Assert.assertEquals;

/**
 * The quick-launch bar's buttons: stored action names resolve to their ActionType items, unknown names are
 * dropped, a short list gets the first unchosen shortcut; only actions that open no page run directly.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = OngoingShortcutActionsTest.HiltApp.class)
public class OngoingShortcutActionsTest {
    @Test
    public void storedShortcutsResolveByNameAndPageActionsAreNotDirect() {
        PageSettings.INSTANCE.setOnGoingShortcutsNew("ShowWifiPage;NoSuchShortcut;ToggleFlashLight");
        OngoingShortcutActions actions = new OngoingShortcutActions();

        assertEquals(Arrays.asList("BringAppInShortcutNotification", "ShowWifiPage", "ToggleFlashLight",
                "ShowAntiVirusScanProgressPage"), actions.getActivatedActions());
        assertEquals(Arrays.asList("CaptureScreenshot", "ToggleFlashLight"), actions.getDirectActions());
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
