package com.dorvira.alyac.user_interface.pages.sub_pages.reward;

import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.dorvira.alyac.MainApplication;
import com.dorvira.alyac.R;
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
import app.core.EventBusHolder;
import app.pages.migration.PageSettingsMigrationTest;

import static org.junit.Assert.assertTrue;

/**
 * Mission result page: a tap on its result button (button_result) sends the confirm event and leaves the page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PageSettingsMigrationTest.HiltApp.class)
public class RewardMissionResultPageTest {
    @Test
    public void resultButtonLeavesThePage() {
        Application app = RuntimeEnvironment.getApplication();
        EventBusHolder.setApplicationContext(app);
        FirebaseApp.initializeApp(app);  // as the start-up provider and AppInitializer do
        FirebaseTracker.INSTANCE.init(app);
        Intent subPage = new Intent(app, SubPageActivity.class)
                .putExtra(SubPageActivity.SUB_PAGE_FRAGMENT, RewardMissionResultPageFragment.class.getName());
        ActivityController<SubPageActivity> host = Robolectric.buildActivity(SubPageActivity.class, subPage);
        MainApplication previous = MainApplication.instance;
        MainApplication.instance = new MainApplication() {{ attachBaseContext(app); }};  // the app's process
        try {
            host.setup();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            RewardMissionResultPageFragment page = null;
            for (Fragment shown : host.get().getSupportFragmentManager().getFragments()) {
                if (shown instanceof RewardMissionResultPageFragment) page = (RewardMissionResultPageFragment) shown;
            }

            assertTrue(page.requireView().findViewById(R.id.button_result).performClick());
            ShadowLooper.idleMainLooper();
            assertTrue(host.get().isFinishing() || !page.isAdded());  // the page is left
        } finally {
            host.pause().stop().destroy();
            MainApplication.instance = previous;
        }
    }
}
