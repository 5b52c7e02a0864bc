package app.settings;

import android.app.Application;

import com.dorvira.alyac.event.Event;

import com.raizlabs.android.dbflow.config.AppGeneratedDatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.actions.CallbackItem;
import app.actions.UiState;
import app.core.EventBusHolder;
import app.event.EventType;
import app.pages.migration.PageSettingsMigrationTest;
import app.prefs.CommonPreferences;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Settings: tapping the cloud-scan network row (the "Wi-Fi only" setting) flips its stored preference and the
 * row's shown state with it; a second tap puts both back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PageSettingsMigrationTest.HiltApp.class)
public class SettingsRowToggleTest {
    @Test
    public void tappingTheRowFlipsItsPreference() {
        Application app = RuntimeEnvironment.getApplication();
        EventBusHolder.setApplicationContext(app);
        FlowManager.init(new FlowConfig.Builder(app).build());
        FlowManager.initModule(AppGeneratedDatabaseHolder.class);
        CommonPreferences preferences = CommonPreferences.INSTANCE;
        preferences.setUseBitCloudWifiOnly(false);
        CallbackItem row = (CallbackItem) ActionRegistry.AntiVirusScanCloudNetworkType.getItem();
        assertTrue(row.getUiState().contains(UiState.Selected));

        row.startAction(new Event(EventType.OnBtnClicked));
        assertTrue(preferences.getUseBitCloudWifiOnly());
        assertFalse(row.getUiState().contains(UiState.Selected));

        row.startAction(new Event(EventType.OnBtnClicked));
        assertFalse(preferences.getUseBitCloudWifiOnly());
        assertTrue(row.getUiState().contains(UiState.Selected));
    }
}
