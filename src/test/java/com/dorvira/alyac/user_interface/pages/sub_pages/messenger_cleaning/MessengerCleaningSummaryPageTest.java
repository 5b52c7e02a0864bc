package com.dorvira.alyac.user_interface.pages.sub_pages.messenger_cleaning;

import android.app.Application;

import androidx.fragment.app.Fragment;

import com.dorvira.alyac.event.event_bus.EventTaxiHub;
import com.raizlabs.android.dbflow.config.AppGeneratedDatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.pages.migration.PageSettingsMigrationTest;
import board.PublicBoard;
import event.bus.PageFragmentType;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

/**
 * The messenger cleaning page on Android 11 and later, where it only shows its notice: closed, it leaves the bus of
 * the cleaning's scans, which goes on serving the app-data image page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PageSettingsMigrationTest.HiltApp.class)
public class MessengerCleaningSummaryPageTest {
    @Test
    public void closedPageLeavesTheScanBus() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        FlowManager.init(new FlowConfig.Builder(app).build());
        FlowManager.initModule(AppGeneratedDatabaseHolder.class);
        PublicBoard.INSTANCE.initialize(app);  // as MainApplication does at start
        Fragment[] shown = new Fragment[1];
        PageSettingsMigrationTest.HiltApp.showSubPage(MessengerCleaningSummaryPageFragment.class, (host, page) -> shown[0] = page);
        assertNotNull(shown[0]);

        EventBus scans = EventTaxiHub.busByType.get(PageFragmentType.MessengerCleaningSummaryPageFragment);
        assertFalse(scans != null && scans.isRegistered(shown[0]));
    }
}
