package app.management;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.provider.Settings;

import com.dorvira.alyac.MainApplication;
import com.dorvira.alyac.event.Event;
import com.raizlabs.android.dbflow.config.AppGeneratedDatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.action.SenderItemType;
import app.actions.SuggestionItem;
import app.appmanager.AppDetailsItemList;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import app.items.PackageNameItem;
import app.pages.migration.PageSettingsMigrationTest;
import intents.ActionType;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * App details: the details page's rows (its presenter, as AppDetailsFragment.onCreate fills it) are bound to
 * the chosen app; its settings entry (ApplicationDetailsSettings) opens the system's details screen of that app,
 * and its launch entry (LaunchOtherApp) starts the app's launcher activity.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PageSettingsMigrationTest.HiltApp.class)
public class AppDetailsPageTest {
    private static final String APP = "com.example.notes";

    @Test
    public void rowsAndEntriesActOnTheChosenApp() {
        Application application = RuntimeEnvironment.getApplication();
        FlowManager.init(new FlowConfig.Builder(application).build());
        FlowManager.initModule(AppGeneratedDatabaseHolder.class);
        ComponentName launcher = new ComponentName(APP, APP + ".Main");
        shadowOf(application.getPackageManager()).addActivityIfNotPresent(launcher);
        IntentFilter main = new IntentFilter(Intent.ACTION_MAIN);
        main.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(application.getPackageManager()).addIntentFilterForActivity(launcher, main);

        AppDetailsItemList rows = new AppDetailsItemList();  // the page's presenter
        rows.updatePackageName(APP);
        for (SuggestionItem row : rows.getItems()) {
            assertEquals(APP, ((PackageNameItem) row).getCurrentPackageName());
        }

        ParamMap params = new ParamMap(AppDetailsPageTest.class);
        params.put(ParamKey.PackageName, APP);
        SenderItemType.ApplicationDetailsSettings.getItem().startAction(new Event(EventType.OnBtnClicked, params));
        Intent details = shadowOf(application).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        assertEquals("package:" + APP, details.getDataString());

        MainApplication previous = MainApplication.instance;
        MainApplication.instance = new MainApplication();  // the app's process with none of its screens created
        try {
            ActionType.LaunchOtherApp.getItem().startAction(new Event(EventType.OnBtnClicked, params));
        } finally {
            MainApplication.instance = previous;
        }
        assertEquals(launcher, shadowOf(application).getNextStartedActivity().getComponent());
    }
}
