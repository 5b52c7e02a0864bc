package com.dorvira.alyac.user_interface.pages.sub_pages.reward;

import android.os.Bundle;
import android.view.View;

import com.dorvira.alyac.R;
import com.dorvira.alyac.user_interface.pages.SubPageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.pages.migration.PageSettingsMigrationTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Mission result page: a tap on its result button (button_result) sends the confirm event and leaves the page;
 * opened with the network error flag, it shows the error layout once its delay has passed.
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

    @Test
    public void networkErrorShowsTheErrorLayout() throws Exception {
        PageSettingsMigrationTest.HiltApp.showSubPage(RewardMissionResultPageFragment.class, (host, page) -> {
            Bundle arguments = new Bundle();
            arguments.putBoolean(RewardMissionResultPageFragment.isNetworkErrorKey, true);
            host.getIntent().putExtra(SubPageActivity.SUB_PAGE_EVENT_PARAM_EXTRA, arguments);
            host.loadSubPageFragment();  // the page again, now with the flag
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
            assertEquals(View.VISIBLE, host.findViewById(R.id.layout_tutorial_error).getVisibility());
        });
    }
}
