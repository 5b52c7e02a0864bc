package applocker2;

import android.app.AppOpsManager;
import android.app.Application;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Process;

import java.io.File;
import java.nio.file.Files;

import com.raizlabs.android.dbflow.config.AppGeneratedDatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSettings;

import app.core.EventBusHolder;
import app.event.EventType;
import app.core2.AppComponentBuilder;
import app.home.ComponentHolder;
import app.prefs.base.PreferenceDelegator;
import app.trigger.ForegroundAppMonitor;
import app.trigger.ForegroundPollTask;
import app.whitelist.WhiteListManager;
import applock.AppLockType;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.user_interface.AppLockerActivity;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;
import intents.ActionType;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * App lock: once an app is made a lock target and a PIN is set, bringing it to the foreground opens the locker
 * with the PIN page; after it is unlocked it stays open until the screen turns off, and other apps are not locked.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppLockManagerTest.GraphApplication.class)
public class AppLockManagerTest {
    /** Hands the app's singleton graph to ComponentHolder.init, as the Hilt application does. */
    public static class GraphApplication extends Application implements GeneratedComponentManager<Object> {
        private Object component;

        @Override
        public Object generatedComponent() {
            if (component == null) {
                component = new AppComponentBuilder().applicationContextModule(new ApplicationContextModule(this)).build();
            }
            return component;
        }
    }

    private static final String BANK = "com.example.bank";

    @Test
    public void lockTargetOpensTheLockerUntilItIsUnlocked() {
        Application app = RuntimeEnvironment.getApplication();
        PreferenceDelegator.INSTANCE.init(app);
        EventBusHolder.setApplicationContext(app);
        FlowManager.init(new FlowConfig.Builder(app).build());  // the app's database, as MainApplication sets it up
        FlowManager.initModule(AppGeneratedDatabaseHolder.class);
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE))
                .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        ComponentHolder.Companion.init(app);
        AppLockManager manager = AppLockManager.INSTANCE;
        manager.initialize();
        assertTrue(manager.setLocker(AppLockType.PIN_CODE, "1234"));
        manager.toggleAppLockerTarget(BANK);
        manager.saveLockTarget();
        assertEquals(1, manager.getLockTargetSize());
        EventBusHolder.event.register(manager);
        try {
            bringToFront(app, BANK);
            Intent locker = shadowOf(app).getNextStartedActivity();
            assertEquals(AppLockerActivity.class.getName(), locker.getComponent().getClassName());
            assertEquals(AppLockType.PIN_CODE, locker.getSerializableExtra("LOCKER_TYPE"));

            // the locker page's completeAuthentication, once the PIN is right
            ActionType.UnlockAppLocker.getItem().startAction(new Event(EventType.AppLockerUnlock));
            bringToFront(app, "com.example.game");
            bringToFront(app, BANK);
            assertNull(shadowOf(app).getNextStartedActivity());
        } finally {
            EventBusHolder.event.unregister(manager);
        }
    }

    @Test
    public void whiteListingTheOnlyTargetLeavesNoLockTarget() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PreferenceDelegator.INSTANCE.init(app);
        EventBusHolder.setApplicationContext(app);
        AppLockManager manager = AppLockManager.INSTANCE;
        if (!manager.isAppLockerTarget(BANK)) {
            manager.toggleAppLockerTarget(BANK);
        }
        manager.saveLockTarget();
        // an update then puts the locked app on the app lock white list
        File updateDir = new File(app.getFilesDir(), "Update");
        updateDir.mkdirs();
        Files.write(new File(updateDir, "app_locker_white_list").toPath(), BANK.getBytes());
        WhiteListManager.INSTANCE.updateWhiteList(app);
        manager.onUsingAppListUpdateTrigger(new WhiteListManager.WhiteListUpdateEvent());
        assertEquals(0, manager.getLockTargetSize());
    }

    /** The app comes to the foreground and the foreground monitor's next poll reports it. */
    private static void bringToFront(Application app, String packageName) {
        UsageStatsManager usage = (UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE);
        shadowOf(usage).addEvent(packageName, System.currentTimeMillis(), UsageEvents.Event.ACTIVITY_RESUMED);
        new ForegroundPollTask(ForegroundAppMonitor.getInstance()).run();
    }
}
