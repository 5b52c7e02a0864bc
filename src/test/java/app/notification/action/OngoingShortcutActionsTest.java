package app.notification.action;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import app.pages.migration.PageSettings;
import app.pages.migration.PageSettingsMigrationTest;

import static org.junit.Assert.assertEquals;

/**
 * The quick-launch bar's buttons: stored action names resolve to their ActionType items, unknown names are
 * dropped, a short list gets the first unchosen shortcut; only actions that open no page run directly.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PageSettingsMigrationTest.HiltApp.class)
public class OngoingShortcutActionsTest {
    @Test
    public void storedShortcutsResolveByNameAndPageActionsAreNotDirect() {
        PageSettings.INSTANCE.setOnGoingShortcutsNew("ShowWifiPage;NoSuchShortcut;ToggleFlashLight");
        OngoingShortcutActions actions = new OngoingShortcutActions();

        assertEquals(Arrays.asList("BringAppInShortcutNotification", "ShowWifiPage", "ToggleFlashLight",
                "ShowAntiVirusScanProgressPage"), actions.getActivatedActions());
        assertEquals(Arrays.asList("CaptureScreenshot", "ToggleFlashLight"), actions.getDirectActions());
    }
}
