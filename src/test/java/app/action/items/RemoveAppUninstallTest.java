package app.action.items;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.dorvira.alyac.app_manage.module.uninstall.AppRemoveActivity;
import com.dorvira.alyac.event.Event;
import com.raizlabs.android.dbflow.config.AppGeneratedDatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;

import app.core.EventBusHolder;
import app.event.EventType;
import app.event.ParamKey;
import app.management.task.InstalledAppManager;
import app.pages.migration.PageSettingsMigrationTest;
import intents.ActionType;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Remove threats: RemoveApp with the detected app's package opens the remove screen, which asks the system to
 * delete that package; once the user comes back with the app gone, the screen finishes with RESULT_OK and the
 * package among the removed ones.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PageSettingsMigrationTest.HiltApp.class)
public class RemoveAppUninstallTest {
    private static final String THREAT = "com.example.fake.bank";

    @Test
    public void removeAppAsksTheSystemToDeleteItAndReportsItRemoved() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        EventBusHolder.setApplicationContext(app);
        FlowManager.init(new FlowConfig.Builder(app).build());
        FlowManager.initModule(AppGeneratedDatabaseHolder.class);
        if (EventBusHolder.event.isRegistered(InstalledAppManager.INSTANCE)) {  // initialized by another test of this JVM
            EventBusHolder.event.unregister(InstalledAppManager.INSTANCE);
        }
        InstalledAppManager.INSTANCE.initialize();
        PackageInfo info = new PackageInfo();
        info.packageName = THREAT;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = THREAT;
        shadowOf(app.getPackageManager()).installPackage(info);

        Event remove = new Event(EventType.OnBtnClicked);
        remove.params.put(ParamKey.AppRemovePackageNameList, Collections.singletonList(THREAT));
        ActionType.RemoveApp.getItem().startAction(remove);
        Intent screen = shadowOf(app).getNextStartedActivity();
        assertEquals(AppRemoveActivity.class.getName(), screen.getComponent().getClassName());

        ActivityController<AppRemoveActivity> controller = Robolectric.buildActivity(AppRemoveActivity.class, screen).setup();
        try {
            ShadowActivity activity = shadowOf(controller.get());
            Intent delete = null;
            for (int i = 0; i < 1200 && delete == null; i++) {  // the uninstall thread waits for its fragment
                ShadowLooper.idleMainLooper();
                Thread.sleep(50);
                delete = activity.getNextStartedActivity();
            }
            assertNotNull("no system uninstall asked", delete);
            assertEquals(Intent.ACTION_DELETE, delete.getAction());
            assertEquals("package:" + THREAT, delete.getDataString());

            shadowOf(app.getPackageManager()).deletePackage(THREAT);  // the user confirms the system dialog
            controller.pause().resume();
            for (int i = 0; i < 1200 && !controller.get().isFinishing(); i++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
            }
            assertTrue(controller.get().isFinishing());
            assertEquals(Activity.RESULT_OK, activity.getResultCode());
            assertArrayEquals(new String[]{THREAT},
                    activity.getResultIntent().getStringArrayExtra(AppRemoveActivity.RESULT_SUCCESS_STRING_ARRAY));
        } finally {
            controller.destroy();
            EventBusHolder.event.unregister(InstalledAppManager.INSTANCE);  // for the next test that initializes it
        }
    }
}
