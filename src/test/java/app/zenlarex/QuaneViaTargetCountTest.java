package app.zenlarex;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.pages.migration.PageSettingsMigrationTest;
import app.prefs.QuaneViaPref;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Push story targets: an app switched on in the app list (kept in memory until the list page pauses) is counted
 * when a page asks for the target count meanwhile, and stays a target.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PageSettingsMigrationTest.HiltApp.class)
public class QuaneViaTargetCountTest {
    @Test
    public void countIncludesAnAppToggledButNotYetSaved() {
        QuaneViaPref.INSTANCE.setQuaneViaTargetList("com.example.chat,");
        QuaneViaAppManager manager = QuaneViaAppManager.INSTANCE;
        manager.initialize();
        manager.toggleQuaneViaTarget("com.example.shop");  // as the app list's switch does

        assertEquals(2, manager.getTargetAppsCount());
        assertTrue(manager.isQuaneViaTarget("com.example.shop"));
    }
}
