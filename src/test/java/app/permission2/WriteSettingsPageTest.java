package app.permission2;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Process;
import android.provider.Settings;

import com.dorvira.alyac.MainApplication;
import com.dorvira.alyac.event.Event;
import com.raizlabs.android.dbflow.config.AppGeneratedDatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import app.event.EventType;
import app.event.ParamMap;
import app.pages.migration.PageSettingsMigrationTest;
import intents.ActionType;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * System permission pages: ShowWriteSettingsPage, while the app may not change system settings, opens the
 * system's "modify system settings" screen for this package in a new task (no screen of the app is in front);
 * once the access is granted it opens nothing. ShowNotificationAccessSettingPage, with a screen of the app in front,
 * opens the notification-access screen for a result in the app's task, so the result waits for the user.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PageSettingsMigrationTest.HiltApp.class)
public class WriteSettingsPageTest {
    @Test
    public void opensTheWriteSettingsScreenOnlyWhileNotGranted() {
        Application app = RuntimeEnvironment.getApplication();
        FlowManager.init(new FlowConfig.Builder(app).build());
        FlowManager.initModule(AppGeneratedDatabaseHolder.class);
        AppOpsManager appOps = app.getSystemService(AppOpsManager.class);
        MainApplication previous = MainApplication.instance;
        MainApplication.instance = new MainApplication();  // the app's process with none of its screens created
        try {
            shadowOf(appOps).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ERRORED);
            open();
            Intent settings = shadowOf(app).getNextStartedActivity();
            assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, settings.getAction());
            assertEquals("package:" + app.getPackageName(), settings.getDataString());
            assertTrue((settings.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

            shadowOf(appOps).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
            open();
            assertNull(shadowOf(app).getNextStartedActivity());
        } finally {
            MainApplication.instance = previous;
        }
    }

    @Test
    public void opensNotificationAccessForAResult() {
        Application app = RuntimeEnvironment.getApplication();
        FlowManager.init(new FlowConfig.Builder(app).build());
        FlowManager.initModule(AppGeneratedDatabaseHolder.class);
        ResolveInfo settingsApp = new ResolveInfo();
        settingsApp.activityInfo = new ActivityInfo();
        settingsApp.activityInfo.packageName = "com.android.settings";
        settingsApp.activityInfo.name = "com.android.settings.Settings";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_DETAIL_SETTINGS), settingsApp);
        Activity front = Robolectric.buildActivity(Activity.class).setup().get();
        MainApplication previous = MainApplication.instance;
        MainApplication.instance = new MainApplication() {{ attachBaseContext(app); }};  // the app's process
        MainApplication.instance.activityTracker.createdActivities.add(front);
        try {
            ActionType.ShowNotificationAccessSettingPage.getItem().startAction(new Event(EventType.OnBtnClicked, new ParamMap(WriteSettingsPageTest.class)));
            ShadowLooper.idleMainLooper();
            ShadowActivity.IntentForResult settings = shadowOf(front).getNextStartedActivityForResult();
            assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_DETAIL_SETTINGS, settings.intent.getAction());
            assertEquals(3105, settings.requestCode);
            assertEquals(0, settings.intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
        } finally {
            MainApplication.instance = previous;
        }
    }

    private static void open() {
        ActionType.ShowWriteSettingsPage.getItem().startAction(new Event(EventType.OnBtnClicked, new ParamMap(WriteSettingsPageTest.class)));
        ShadowLooper.idleMainLooper();
    }
}
