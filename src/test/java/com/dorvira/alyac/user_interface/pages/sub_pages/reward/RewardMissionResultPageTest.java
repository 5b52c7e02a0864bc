package com.dorvira.alyac.user_interface.pages.sub_pages.reward;

import com.dorvira.alyac.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.pages.migration.PageSettingsMigrationTest;

import static org.junit.Assert.assertTrue;

/**
 * Mission result page: a tap on its result button (button_result) sends the confirm event and leaves the page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PageSettingsMigrationTest.HiltApp.class)
public class RewardMissionResultPageTest {
    @Test
    public void resultButtonLeavesThePage() throws Exception {
        PageSettingsMigrationTest.HiltApp.showSubPage(RewardMissionResultPageFragment.class, (host, page) -> {
            assertTrue(page.requireView().findViewById(R.id.button_result).performClick());
            ShadowLooper.idleMainLooper();
            assertTrue(host.isFinishing() || !page.isAdded());  // the page is left
        });
    }
}
